/*
 * The executors Task runs its work on: a background pool and the calling thread.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {

    public static ExecutorService background() {
        return Executors.newCachedThreadPool();
    }

    public static Executor immediate() {
        return Runnable::run;
    }
}
