// Stand-in for XTask's TaskChainEngine (not served): a chain of task steps that start runs one
// after another on XTask's background thread; the callback hears on the main thread that the chain
// completed, or that a step failed.
package com.xuexiang.xtask.api;

import com.xuexiang.xtask.core.ITaskChainCallback;
import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.step.ITaskStep;
import com.xuexiang.xtask.thread.XTaskExecutor;
import com.xuexiang.xtask.thread.pool.cancel.ICanceller;

import java.util.ArrayList;
import java.util.List;

public class TaskChainEngine implements ITaskChainEngine, ICanceller {
    private final List<ITaskStep> steps = new ArrayList<>();
    private ITaskChainCallback callback;
    private volatile boolean cancelled;

    public TaskChainEngine addTask(ITaskStep step) {
        steps.add(step);
        return this;
    }

    public TaskChainEngine setTaskChainCallback(ITaskChainCallback callback) {
        this.callback = callback;
        return this;
    }

    public ICanceller start() {
        XTaskExecutor executor = XTaskExecutor.get();
        executor.submit(() -> {
            Throwable error = null;
            for (ITaskStep step : steps) {
                if (cancelled) {
                    return;
                }
                try {
                    step.doTask();
                } catch (Throwable e) {
                    executor.log("a task step failed", e);
                    error = e;
                    break;
                }
            }
            Throwable failure = error;
            ITaskResult result = () -> failure;
            executor.postToMain(() -> {
                if (cancelled || callback == null) {
                    return;
                }
                if (failure == null) {
                    callback.onTaskChainCompleted(this, result);
                } else {
                    callback.onTaskChainError(this, result);
                }
            });
        });
        return this;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
