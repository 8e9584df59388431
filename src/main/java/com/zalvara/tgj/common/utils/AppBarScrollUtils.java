/*
 * Switches a toolbar inside an AppBarLayout between hiding on scroll and staying pinned. The
 * view's layout params must be AppBarLayout.LayoutParams, or the cast throws.
 */
package com.zalvara.tgj.common.utils;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollUtils {
    public static void toggleScrollFlags(View toolBar, boolean isEnable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolBar.getLayoutParams();

        if (isEnable) {// Scroll
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {// Not Scroll
            params.setScrollFlags(0);
        }

        // Setting the params again requests a layout, so the new flags take effect.
        toolBar.setLayoutParams(params);
    }
}
