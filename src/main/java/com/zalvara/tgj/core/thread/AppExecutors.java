/*
 * The app's shared background executor, for work that must run off the main thread.
 */
package com.zalvara.tgj.core.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }
}
