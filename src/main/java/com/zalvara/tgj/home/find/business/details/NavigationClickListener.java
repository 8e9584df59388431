/*
 * Handles the toolbar's back arrow on the details screen. Each click is wrapped in an AspectJ join
 * point and passed through a throttle whose state (last click time, last clicked view, interval
 * and filter) lives in the AspectClickUtils singleton. A click that passes runs performBack, which
 * matches the activity's own back handling. The static block builds the join-point description
 * once, before any click can happen.
 */
package com.zalvara.tgj.home.find.business.details;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.find.business.BusinessManagerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NavigationClickListener implements View.OnClickListener{
    final BusinessDetailsActivity activity;

    NavigationClickListener(BusinessDetailsActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusinessDetailsActivity.java", NavigationClickListener.class);
        // The signature arguments describe an onClick(View) method returning void; the join point
        // only carries them along.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.details.BusinessDetailsActivity$1", "android.view.View", "v", "", "void"), 131);
    }

    /**
     * Opens BusinessManagerActivity, refreshing it when the activity was started with the flag,
     * then finishes the details screen.
     */
    private static final void performBack(NavigationClickListener constantNetworkNameAspect, View view, JoinPoint joinPoint) {
        if (constantNetworkNameAspect.activity.shouldRefresh) {
            BusinessManagerActivity.startWithRefresh(constantNetworkNameAspect.activity, true);
        } else {
            BusinessManagerActivity.start(constantNetworkNameAspect.activity);
        }

        constantNetworkNameAspect.activity.finish();
    }


    // Ignores clicks that come within the configured interval of the previous one.
    private static final void onClickThrottled(NavigationClickListener constantNetworkNameAspect, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint","onClick");
        long currentTimeMillis;
        try {
            // With throttling disabled, every click goes straight through.
            if (!ClickConfig.getInstance().isEnabled()) {
                performBack(constantNetworkNameAspect, view, proceedingJoinPoint);
                return;
            }
            View currentView;
            currentView = (View) proceedingJoinPoint.getArgs()[0];
            // Spacing is checked when no view is remembered or when the same view is clicked
            // again; a click on a different view skips the check. The stored click count is set to
            // the configured interval below, so it is compared with elapsed milliseconds.
            if (AspectClickUtils.getClickedView(aspect) == null) {
                currentTimeMillis = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect);
                long count = AspectClickUtils.getClickCount(aspect);
                if (currentTimeMillis < count) {
                    currentTimeMillis = System.currentTimeMillis();
                    // A blocked click still moves the last click time. With a 500 ms interval,
                    // clicks at 0, 300 and 700 ms let only the first through: 300 is 300 ms after
                    // 0, and 700 is 400 ms after 300.
                    AspectClickUtils.setLastClickTime(aspect, currentTimeMillis);
                    return;
                }
            } else if (AspectClickUtils.getClickedView(aspect) == currentView) {
                currentTimeMillis = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect);
                long count = AspectClickUtils.getClickCount(aspect);
                if (currentTimeMillis < count) {
                    currentTimeMillis = System.currentTimeMillis();
                    AspectClickUtils.setLastClickTime(aspect, currentTimeMillis);
                    return;
                }
            }

            AspectClickUtils.setClickedView(aspect, currentView);
            currentTimeMillis = System.currentTimeMillis();
            AspectClickUtils.setLastClickTime(aspect, currentTimeMillis);
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            // Interval and filter are read again from ClickConfig on every accepted click, so
            // configuration changes apply from the next click.
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // When a filter is set, it decides whether the view may act; the click has already
            // been recorded either way.
            if (AspectClickUtils.getFilter(aspect) != null) {
                if (AspectClickUtils.getFilter(aspect).accept(currentView)) {
                    performBack(constantNetworkNameAspect, view, proceedingJoinPoint);
                }
            } else {
                performBack(constantNetworkNameAspect, view, proceedingJoinPoint);
            }

        } catch (Throwable th) {
            // Any failure, including one from navigation, is logged and swallowed so the click
            // does not crash the screen.
            th.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {

        // The listener is both this and the target, and the clicked view is the only argument,
        // which onClickThrottled reads back.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickThrottled(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
