/*
 * Reads the big-endian numbers of the terminal's stream frames.
 */
package app.video.util;

public class ByteUtils {

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static int toInt(byte b0, byte b1, byte b2, byte b3) {
        return (toUnsigned(b0) << 24) | (toUnsigned(b1) << 16) | (toUnsigned(b2) << 8) | toUnsigned(b3);
    }

    public static long toUnsignedLong(byte b0, byte b1, byte b2, byte b3) {
        return toInt(b0, b1, b2, b3) & 0xFFFFFFFFL;
    }

    public static long toLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | toUnsigned(bytes[i]);
        }
        return value;
    }
}
