// Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore, not served; an analytics service,
// not rebuilt): whether the user allowed data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean allowed) {
        auth = allowed;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
