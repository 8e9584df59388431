// Stand-in for XTask's ITaskResult (not served): how a task chain ended.
package com.xuexiang.xtask.core.param;

public interface ITaskResult {
    /** The error that stopped the chain, or null when every step ran. */
    Throwable getError();
}
