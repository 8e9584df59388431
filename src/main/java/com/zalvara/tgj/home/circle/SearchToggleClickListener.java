/*
 * Reveals the search panel of CircleFragment for a logged-in user, or sends the user to login,
 * when the bound view is tapped. onClick hands the tap to throttledClick, which uses the view,
 * time, interval and filter stored in the AspectClickUtils object to drop fast repeats. Only
 * accepted taps reach showSearchLayout. clickJoinPoint is set once by the static block.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchToggleClickListener implements View.OnClickListener {

    /**
     * Fragment whose searchLayout and xListView are toggled; assigned once in the constructor.
     */
    final CircleFragment fragment;

    SearchToggleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", SearchToggleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$7", "android.view.View", "v", "", "void"), 305);
    }

    private static final void showSearchLayout(SearchToggleClickListener searchToggleClickListener, View view, JoinPoint joinPoint) {
        if (searchToggleClickListener.fragment.isUserLoggedIn()) {
            // Shows searchLayout and hides xListView, the reverse of what the search-result
            // listener does, so only one of the two is visible after either tap.
            searchToggleClickListener.fragment.searchLayout.setVisibility(View.VISIBLE);
            searchToggleClickListener.fragment.xListView.setVisibility(View.GONE);
            return;
        }
        // A logged-out user only goes to login; the layout stays as it was.
        searchToggleClickListener.fragment.goToLogin();
    }

    private static final void throttledClick(SearchToggleClickListener searchToggleClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the config off, the toggle happens on every tap and no state is kept.
            if (!ClickConfig.getInstance().isEnabled()) {
                showSearchLayout(searchToggleClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop clicks that come within the configured interval of the last one
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)
                    < AspectClickUtils.getClickCount(clickUtils)) {
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(clickUtils, clickView);
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            // The interval and filter read here govern the next tap, not this one.
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                showSearchLayout(searchToggleClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                showSearchLayout(searchToggleClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any exception from the toggle or the checks stops here and is printed.
            e.printStackTrace();
        }
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        throttledClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    //=============Aspect==================
    private static JoinPoint.StaticPart clickJoinPoint;
}
