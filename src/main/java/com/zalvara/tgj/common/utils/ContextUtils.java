/*
 * Tells whether a Context can still be used for UI work by checking whether the Activity behind it
 * is finishing or destroyed.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    /**
     * 判断当前环境(Activity/Application)是否存活
     */
    public static boolean isContextAlive(Context context) {
        // Activity extends ContextWrapper, so it must be tested first. After that, only one level
        // of getBaseContext is unwrapped, and null or non-Activity contexts count as alive.
        if (context instanceof Activity) {
            return !isActivityDestroyed((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if(contextWrapper.getBaseContext() instanceof Activity){
                return !isActivityDestroyed((Activity)contextWrapper.getBaseContext());
            }
            return true;
        }
        return true;
    }


    /**
     * 判断当前Activity是否已结束或销毁
     */
    private static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
