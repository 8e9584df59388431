/*
 * Reloads the circle list when the refresh control is tapped by calling the fragment's onRefresh.
 * onClick wraps the tapped view in a join point for debouncedClick, which compares the tap with
 * the last accepted one held in the object from AspectClickUtils.getInstance(). Repeated taps on
 * the same view within the interval are therefore dropped rather than starting another refresh. No
 * login check is made on this path.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {
     final CircleFragment fragment;


    RefreshClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", RefreshClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$5", "android.view.View", "v", "", "void"), 244);
    }

    private static final void refreshList(RefreshClickListener refreshClickListener, View v, JoinPoint joinPoint) {
        // Everything the refresh does is in the fragment's onRefresh; this listener adds only the
        // debounce.
        refreshClickListener.fragment.onRefresh();
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(RefreshClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // No recorded view yet: any tap inside the interval is dropped.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    // With a count of 1000 and the last tap at 5000, a tap at 5600 (600 < 1000) is
                    // dropped, and the last time becomes 5600.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // The count and filter read here are the ones the next tap is checked against.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                // A null filter accepts everything; a rejecting filter leaves onRefresh uncalled
                // but the tap still recorded.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    refreshList(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    refreshList(listener, v, proceedingJoinPoint);
                }
            } else {
                // Disabled config: each tap refreshes immediately and the stored state is
                // untouched.
                refreshList(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Failures from onRefresh are printed and swallowed here, so they never reach the view
            // system.
            e.printStackTrace();
        }
    }
    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        debouncedClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
