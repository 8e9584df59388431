// Stand-in for XTask's ITaskStep (not served): one step of a task chain.
package com.xuexiang.xtask.core.step;

public interface ITaskStep {
    /** Does the step's work; an exception stops the chain. */
    void doTask() throws Exception;
}
