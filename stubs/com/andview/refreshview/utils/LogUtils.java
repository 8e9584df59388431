// Stand-in for XRefreshView's LogUtils (not served; the code calls it as
// com.andview.refreshview.g.a: a = d, b = i): debug and info lines in the log.
package com.andview.refreshview.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "XRefreshView";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
