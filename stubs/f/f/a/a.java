// Stand-in for an unidentified utility library that the code calls only under the obfuscated name
// f.f.a.a (no known artifact; name kept as called): e(bytes) is the bytes in standard Base64, by
// the JDK.
package f.f.a;

import java.util.Base64;

public final class a {
    private a() {
    }

    public static String e(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }
}
