// Stand-in for XTask's ICanceller (not served): stops what was started.
package com.xuexiang.xtask.thread.pool.cancel;

public interface ICanceller {
    void cancel();
}
