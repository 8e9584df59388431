// Stand-in for JAnalytics (cn.jiguang.sdk:janalytics, not served; an analytics service, not
// rebuilt): nothing is sent anywhere. Once initialized with collection allowed, its crash handler
// logs an uncaught exception before handing it on to the handler that was there before.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;

public final class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";
    private static boolean debug;
    private static boolean initialized;
    private static boolean crashHandlerInstalled;

    private JAnalyticsInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        initialized = JCollectionAuth.getAuth(context);
        if (debug) {
            Log.d(TAG, "init, collection " + (initialized ? "allowed" : "not allowed"));
        }
    }

    public static void initCrashHandler(Context context) {
        if (!initialized || crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
