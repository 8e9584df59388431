/*
 * Static entry points for the task library: main-thread posting and the debug switch go to the
 * executor from XTaskExecutor.get(), a TaskCommand is wrapped as a step, and task chains are
 * handed out.
 */
package com.xuexiang.xtask;

import androidx.annotation.NonNull;

import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.api.step.XTaskStep;
import com.xuexiang.xtask.core.step.impl.TaskCommand;
import com.xuexiang.xtask.thread.XTaskExecutor;

public final class XTask {

    public static boolean postToMain(Runnable runnable) {
        return XTaskExecutor.get().postToMain(runnable);
    }

    public static XTaskStep getTask(@NonNull TaskCommand task) {
        return XTaskStep.getTask(task);
    }

    public static TaskChainEngine getTaskChain() {
        // Each call builds a new engine rather than returning a shared one.
        return new TaskChainEngine();
    }

    public static void debug(boolean isDebug) {
        XTaskExecutor.get().setDebug(isDebug);
    }

}
