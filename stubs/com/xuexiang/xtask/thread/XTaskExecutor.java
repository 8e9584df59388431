// Stand-in for XTask's XTaskExecutor (com.github.xuexiangjys:XTask, JitPack only, not served; the
// repo's facade com/xuexiang/xtask/a.java calls it as thread.a.e() = get(), c = postToMain).
package com.xuexiang.xtask.thread;

import android.os.Handler;
import android.os.Looper;

public final class XTaskExecutor {
    private static final XTaskExecutor INSTANCE = new XTaskExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());

    private XTaskExecutor() {
    }

    public static XTaskExecutor get() {
        return INSTANCE;
    }

    /** Runs the runnable on the main thread; false if it could not be queued. */
    public boolean postToMain(Runnable runnable) {
        return runnable != null && main.post(runnable);
    }
}
