// Stand-in for XTask's ITaskChainCallback (not served): hears on the main thread how a chain ended.
package com.xuexiang.xtask.core;

import com.xuexiang.xtask.core.param.ITaskResult;

public interface ITaskChainCallback {
    void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult result);

    void onTaskChainError(ITaskChainEngine engine, ITaskResult result);
}
