// Stand-in for an unidentified utility library that the code calls only under the obfuscated name
// f.f.a.c (no known artifact; name kept as called): c(bytes) is the bytes as lower-case hex.
package f.f.a;

public final class c {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private c() {
    }

    public static String c(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            hex[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            hex[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(hex);
    }
}
