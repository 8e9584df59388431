// Stand-in for XTask's XTaskExecutor (com.github.xuexiangjys:XTask, JitPack only, not served; the
// facade com/xuexiang/xtask/XTask.java and the chains use it): the main thread and one background
// thread.
package com.xuexiang.xtask.thread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class XTaskExecutor {
    private static final XTaskExecutor INSTANCE = new XTaskExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "XTask");
        thread.setDaemon(true);
        return thread;
    });
    private boolean debug;

    private XTaskExecutor() {
    }

    public static XTaskExecutor get() {
        return INSTANCE;
    }

    /** Runs the runnable on the main thread; false if it could not be queued. */
    public boolean postToMain(Runnable runnable) {
        return runnable != null && main.post(runnable);
    }

    /** Runs the runnable on the background thread. */
    public void submit(Runnable runnable) {
        background.execute(runnable);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Logs a task's failure when debugging is on. */
    public void log(String message, Throwable error) {
        if (debug) {
            Log.w("XTask", message, error);
        }
    }
}
