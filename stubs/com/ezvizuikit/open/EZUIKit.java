// Stand-in for EZUIKit (com.ezviz.sdk:ezuikit, not served; the code calls it also as
// com.ezvizuikit.open.c: e = initWithAppKey, g = setAccessToken): the app key and access token
// the player and the SDK use.
package com.ezvizuikit.open;

import android.app.Application;

public final class EZUIKit {
    private static String appKey;
    private static String accessToken;

    private EZUIKit() {
    }

    public static void initWithAppKey(Application application, String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAccessToken(String token) {
        accessToken = token == null || token.isEmpty() ? null : token;
    }

    public static String getAccessToken() {
        return accessToken;
    }
}
