/*
 * Runs Task work on Android's main thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutors {

    public static Executor ui() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
