/*
 * Formats a time in seconds since the epoch as the local time of day.
 */
package app.playback.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String formatTime(long seconds) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
