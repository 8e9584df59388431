/*
 * SoftKeyboardAdjuster under the name the circle list uses: keeps the screen's content above the
 * soft keyboard.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;

public class ActivityTracker {

    public static void attach(Activity activity) {
        SoftKeyboardAdjuster.attach(activity);
    }
}
