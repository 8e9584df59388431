// Stand-in for jaeger's StatusBarUtil (com.jaeger.statusbarutil:library, not served; its calls
// appear obfuscated as StatusBarUtil.g/.d and com.jaeger.library.a.g): lays the content under a
// see-through status bar, through the platform Window calls.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {
    /** Tag key marking a view already moved below the status bar. */
    private static final int R_TAG_OFFSET = -123;

    private StatusBarUtil() {
    }

    /** A fully transparent status bar over the content. */
    public static void setTransparent(Activity activity) {
        transparentStatusBar(activity, Color.TRANSPARENT);
    }

    /**
     * A status bar of black at the given alpha (0-255) over content drawn under it, as for a photo
     * or video; the offset view, if any, is moved down by the status bar's height once.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        transparentStatusBar(activity, Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getTag(R_TAG_OFFSET) == null) {
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight(activity);
                needOffsetView.setLayoutParams(params);
            }
            needOffsetView.setTag(R_TAG_OFFSET, Boolean.TRUE);
        }
    }

    private static void transparentStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
