// Stand-in for an unidentified utility library that the code calls only under the obfuscated name
// f.f.d.c (no known artifact; name kept as called): a(text, ch) tells whether the text holds ch.
package f.f.d;

public final class c {
    private c() {
    }

    public static boolean a(CharSequence text, char ch) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ch) {
                return true;
            }
        }
        return false;
    }
}
