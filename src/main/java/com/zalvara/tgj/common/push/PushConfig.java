/*
 * Holds push-related settings as public static strings. init fills packageName from the context
 * and reads the app label and the GETUI_APPID manifest metadata, logging any failure.
 */
package com.zalvara.tgj.common.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class PushConfig {

    /**
     * Empty until init runs. After that it holds the context's package name, even if the
     * application info lookup below fails.
     */
    public static String packageName = "";

    public static String bundleKey = "bundle";
    public static String urlKey = "url";
    public static String hasLoginKey = "has_login";
    public static String typeKey = "type";
    public static String infoKey = "info";
    public static String messageIdKey = "mid";

    private static final String logTag = "a";

    public static void init(Context context) {
        loadAppInfo(context);
    }

    private static void loadAppInfo(Context context) {
        packageName = context.getPackageName();
        try {
            ApplicationInfo ai =
                    context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String appName =  ai.loadLabel(context.getPackageManager()).toString();
            Bundle metaData = ai.metaData;
            String appID = null;
            // An app with no manifest metadata leaves appID null instead of throwing.
            if (null != metaData) {
                 appID = metaData.getString("GETUI_APPID");
            }

        } catch (Exception e) {
            // A failed lookup is only logged and does not stop init.
            Log.i(logTag, "parse manifest failed = " + e);
        }
    }

}
