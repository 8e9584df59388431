/*
 * Holds one shared set of click-filtering state, made once in the static initializer: the filter,
 * the last clicked view, a click count and the last click time. The static getters and setters
 * take the instance explicitly. getInstance fails with the stored initialization error rather than
 * creating the instance again.
 */
package com.zalvara.tgj.common.utils.clicks;

import android.view.View;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 点击过滤切面的单例与状态
 */
public class AspectClickUtils {
    private ClickFilter filter;
    private int clickCount;
    private View clickedView;
    /**
     * A boxed Long that starts at 0; the filter and view start null and the count starts at 0
     * until a setter runs.
     */
    private Long lastClickTime = 0L;

    public static Long getLastClickTime(AspectClickUtils utils) {
        return utils.lastClickTime;
    }

    public static int getClickCount(AspectClickUtils utils) {
        return utils.clickCount;
    }

    public static ClickFilter getFilter(AspectClickUtils utils) {
        return utils.filter;
    }

    public static View getClickedView(AspectClickUtils utils) {
        return utils.clickedView;
    }

    public static void setLastClickTime(AspectClickUtils utils, Long lastClickTime) {
        utils.lastClickTime = lastClickTime;
    }

    public static void setClickCount(AspectClickUtils utils, int clickCount) {
        utils.clickCount = clickCount;
    }

    public static void setFilter(AspectClickUtils utils, ClickFilter filter) {
        utils.filter = filter;
    }

    public static void setClickedView(AspectClickUtils utils, View clickedView) {
        utils.clickedView = clickedView;
    }

    // The same record under the names the woven listeners use: the last view is clickedView,
    // the interval is clickCount and every filter, checker or callback is the filter.
    public static View getLastView(AspectClickUtils utils) {
        return utils.clickedView;
    }

    public static void setLastView(AspectClickUtils utils, View view) {
        utils.clickedView = view;
    }

    public static View getLastClickView(AspectClickUtils utils) {
        return utils.clickedView;
    }

    public static void setLastClickView(AspectClickUtils utils, View view) {
        utils.clickedView = view;
    }

    public static int getInterval(AspectClickUtils utils) {
        return utils.clickCount;
    }

    public static void setInterval(AspectClickUtils utils, int interval) {
        utils.clickCount = interval;
    }

    public static int getClickInterval(AspectClickUtils utils) {
        return utils.clickCount;
    }

    public static void setClickInterval(AspectClickUtils utils, int interval) {
        utils.clickCount = interval;
    }

    public static ClickFilter getClickFilter(AspectClickUtils utils) {
        return utils.filter;
    }

    public static void setClickFilter(AspectClickUtils utils, ClickFilter filter) {
        utils.filter = filter;
    }

    public static ClickFilter getChecker(AspectClickUtils utils) {
        return utils.filter;
    }

    public static void setChecker(AspectClickUtils utils, ClickFilter filter) {
        utils.filter = filter;
    }

    public static ClickFilter getClickChecker(AspectClickUtils utils) {
        return utils.filter;
    }

    public static void setClickChecker(AspectClickUtils utils, ClickFilter filter) {
        utils.filter = filter;
    }

    public static ClickFilter getClickCallback(AspectClickUtils utils) {
        return utils.filter;
    }

    public static void setClickCallback(AspectClickUtils utils, ClickFilter filter) {
        utils.filter = filter;
    }

    public Long getLastClickTime() {
        return lastClickTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public ClickFilter getFilter() {
        return filter;
    }

    public View getClickedView() {
        return clickedView;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setFilter(ClickFilter filter) {
        this.filter = filter;
    }

    public void setClickedView(View clickedView) {
        this.clickedView = clickedView;
    }

    public static AspectClickUtils instance;

    public static AspectClickUtils aspectOf() {
        return getInstance();
    }

    // 静态初始化失败时抛出异常，不再重新创建
    public static AspectClickUtils getInstance() {
        // Reads the field once. If static initialization failed the field is still null, and the
        // thrown NoAspectBoundException carries the cause kept in initError.
        AspectClickUtils current = instance;
        if (current == null) {
            throw new NoAspectBoundException("com.zalvara.tgj.common.utils.click.AspectClickUtils", initError);
        }
        return current;
    }

    private static Throwable initError;
    static {
        // Catches Throwable so a failed construction is stored instead of failing class loading.
        try {
            initInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    private static void initInstance() {
        instance = new com.zalvara.tgj.common.utils.ClickAspect();
    }
}
