// Stand-in for the unidentified support.lib utilities (no known artifact): random ASCII letters
// and digits from a SecureRandom, of a length between min and max inclusive.
package support.lib.util;

import java.security.SecureRandom;

public final class RandomUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    public static String randomString(int minLength, int maxLength) {
        int length = minLength + (maxLength > minLength ? RANDOM.nextInt(maxLength - minLength + 1) : 0);
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return text.toString();
    }
}
