// Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.lbsyun:BaiduMapSDK_Map, not served;
// a map host, not rebuilt): records the consent, key and coordinate type the app hands in.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static String apiKey;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("SDKInitializer: privacy not agreed");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
