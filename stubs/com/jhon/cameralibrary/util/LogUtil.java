// Stand-in for the "cameralibrary" LogUtil (com.jhon.cameralibrary, no public artifact): logs to
// android.util.Log through LogUtils.
package com.jhon.cameralibrary.util;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String msg) {
        LogUtils.log(msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }
}
