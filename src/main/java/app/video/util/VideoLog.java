/*
 * Debug logging of the video clients under one tag.
 */
package app.video.util;

import android.util.Log;

public class VideoLog {

    private static final String TAG = "Video";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(TAG, tag + message);
    }

    public static void print(String tag, String message) {
        d(tag, message);
    }
}
