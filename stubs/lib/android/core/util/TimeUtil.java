// Stand-in for the unidentified lib.android.core utilities (no known artifact): a time given in
// seconds since the epoch, as the local time of day "HH:mm:ss".
package lib.android.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static String formatSeconds(long seconds) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
