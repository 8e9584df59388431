// Stand-in for an unidentified utility library that the code calls only under the obfuscated name
// f.f.b.a (no known artifact; name kept as called): a(object) is the object as JSON, by Gson.
package f.f.b;

import com.google.gson.Gson;

public final class a {
    private static final Gson GSON = new Gson();

    private a() {
    }

    public static String a(Object object) {
        return GSON.toJson(object);
    }
}
