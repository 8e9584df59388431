/*
 * The client's version as ApiClient sends it with the /exchange request: the versionCode of the
 * installed package, or 0 when the package manager does not know it.
 */
package com.zalvara.api.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ClientInfo {

    public static int getClientId(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
