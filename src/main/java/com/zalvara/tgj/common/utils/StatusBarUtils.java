/*
 * Reads status-bar and display-cutout facts and switches an Activity's window between status-bar
 * styles. The static helpers need no instance: getStatusBarHeight reads the platform dimension,
 * and hasNotch uses DisplayCutout on Android P and later, and otherwise a per-manufacturer probe
 * that returns false on any failure. The setXxx methods are instance methods reached through
 * getInstance. Each one rewrites the decor view's system UI visibility flags, and because
 * setSystemUiVisibility replaces the whole flag set, the last call in a method decides the final
 * flags.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils {

    private static StatusBarUtils instance;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static StatusBarUtils getInstance() {
        if (instance == null) {
            instance = new StatusBarUtils();
        }
        return instance;
    }

    private StatusBarUtils() {

    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // reports a height of 0 instead of throwing.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        //获取status_bar_height资源的ID
        int height;
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }

        return height;
    }


    /**
     * 判断华为手机是不是刘海屏手机
     */
    private static boolean hasHuaweiNotch(Activity context) {
        // Starts false, so any failure below leaves the answer as no notch: the class missing on
        // other builds, the method absent, or a non-boolean result.
        boolean isNotchInScreen = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            //获取HwNotchSizeUtil类
            Class HwNotchSizeUtil = classLoader
                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
            //获取hasNotchInScreen静态方法
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            //调用hasNotchInScreen方法判断是否为刘海屏
            isNotchInScreen = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return isNotchInScreen;
    }

    /**
     * 判断是否是刘海屏手机
     */
    @SuppressLint("NewApi")
    public static boolean hasNotch(Activity activity) {

        DisplayCutout displayCutout = null;
        //Android P 以上有标准API来判断是否是刘海屏手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // getRootWindowInsets is null until the decor view is attached to a window. The
                // exception that follows is caught and reported as no notch, so call this only
                // after the window is attached.
                displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // Any non-null cutout counts as a notch, whatever its size or position.
            return displayCutout != null;
        } else { //Android P 以下需要用其他方法各个厂商的API判断是否是刘海屏手机
            // Below P the manufacturer is matched case-insensitively; an empty or unmatched
            // manufacturer returns false.
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                return hasHuaweiNotch(activity);
            } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                return hasXiaomiNotch(activity);
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                return hasOppoNotch(activity);
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                return hasVivoNotch(activity);
            } else {
                return false;
            }
        }

    }

    private static boolean hasOppoNotch(Activity activity) {
        // True only when the package manager reports that vendor system feature.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasVivoNotch(Activity activity) {
        boolean isNotchInScreen = false;
        try {
            Class FtFeature = Class
                    .forName("android.util.FtFeature");

            Method get = FtFeature.getMethod("isFeatureSupport", int.class);

            // Invokes the static isFeatureSupport with the flag value shown. Any reflection
            // failure is printed and leaves the result false.
            isNotchInScreen = (boolean) get.invoke(FtFeature, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isNotchInScreen;
    }

    private static boolean hasXiaomiNotch(Activity activity) {

        boolean isNotchInScreen = false;
        try {
            Class SystemProperties = Class
                    .forName("android.os.SystemProperties");

            Method get = SystemProperties.getMethod("getInt", String.class,
                    int.class);
            // Reads an int system property through the hidden SystemProperties.getInt and counts
            // the device as notched when the value equals 1. Reflection failures leave the result
            // false.
            isNotchInScreen = ((int) get.invoke(SystemProperties,
                    "ro.miui.notch", 1)) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNotchInScreen;
    }

    /**
     * 透明状态栏，内容延伸到状态栏区域
     */

    public void setTransparentStatusBar(Activity mContext) {
        // On API 21 and later the translucent flag is cleared and the window paints its own status
        // bar background in transparent, so the layout flags let content extend under the bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mContext.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Set again outside the version check, so the layout flags are applied on every API level.
        mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 图标 黑色设置
     */
    public void setLightStatusBar(Activity mContext) {

        SystemBarTintManager immersionStatusBar = new SystemBarTintManager((Activity) mContext);
        immersionStatusBar.setStatusBarTintEnabled(true);
        immersionStatusBar.setNavigationBarTintEnabled(true);
        immersionStatusBar.setStatusBarTintResource(android.R.color.white);
        // Replaces all earlier visibility flags with only the light-status-bar flag, which gives
        // dark icons on API 23 and later.
        mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 图标 黑色设置 透明
     */
    public void setTransparentLightStatusBar(Activity mContext) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mContext.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Replaces the flags set above, so the final set is light icons plus full-screen layout,
        // without LAYOUT_STABLE.
        mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 状态栏白色 图标黑色
     */
    public void setWhiteLightStatusBar(Activity mContext) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = mContext.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Only LAYOUT_STABLE is set here, so content stays below the status bar that is made
            // white next.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
        // The final flags are only the light-status-bar flag, which gives dark icons on the white
        // bar.
        mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
