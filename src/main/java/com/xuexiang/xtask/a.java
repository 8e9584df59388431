package com.xuexiang.xtask;

import androidx.annotation.NonNull;

import com.xuexiang.xtask.api.step.XTaskStep;
import com.xuexiang.xtask.core.TaskChainEngine;
import com.xuexiang.xtask.core.step.impl.TaskCommand;
import com.xuexiang.xtask.thread.XTaskExecutor;

public final class a {

    public static boolean c(Runnable runnable) {
        return XTaskExecutor.get().postToMain(runnable);
    }

    public static XTaskStep a(@NonNull TaskCommand task) {
        return XTaskStep.getTask(task);
    }

    public static TaskChainEngine b() {
        return new TaskChainEngine();
    }

}
