// Stand-in for the unidentified support.lib crypto helpers (no known artifact): Base64 through the
// JDK's decoder, line breaks in the text allowed.
package support.lib.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Util {
    private Base64Util() {
    }

    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text.getBytes(StandardCharsets.US_ASCII));
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
