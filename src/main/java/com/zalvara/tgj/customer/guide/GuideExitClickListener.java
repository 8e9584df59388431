/*
 * Handles clicks on the guide's exit button. Each click passes through a throttle that may drop
 * it; an accepted click stores a version name in shared preferences and finishes the guide
 * activity. initJoinPoints fills the static joinPoint once when the class loads. onClick derives a
 * proceedingJoinPoint from it and the clicked view and hands both to throttleClick, which decides
 * whether proceedClick runs.
 */
package com.zalvara.tgj.customer.guide;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideExitClickListener implements View.OnClickListener {
    final GuideViewActivity activity;
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    GuideExitClickListener(GuideViewActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GuideViewActivity.java", GuideExitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.guide.GuideViewActivity$1", "android.view.View", "view", "", "void"), 58);
    }

    /**
     * Writes the hardcoded version string under "app_version_name" before finishing the activity
     * that owns this listener.
     */
    private static final void proceedClick(GuideExitClickListener launcher, View view, JoinPoint joinPoint) {
        PreferenceUtils.putSharedValue(launcher.activity, "app_version_name", "2.6.2");
        launcher.activity.finish();
    }

    private static final void throttleClick(GuideExitClickListener launcher, View view, JoinPoint joinPoint, AspectClickUtils onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is off in ClickConfig, every click goes straight through.
            if (!ClickConfig.getInstance().isEnabled()) {
                proceedClick(launcher, view, proceedingJoinPoint);
            } else {
                View clickView = (View) proceedingJoinPoint.getArgs()[0];
                // If a view was clicked before, only a repeat on that same view within the
                // interval is dropped, and a different view passes. With no stored view, any click
                // within the interval is dropped.
                if (AspectClickUtils.getClickedView(onClickAspect) != null) {
                    // The value from getClickCount is compared with elapsed milliseconds, so it
                    // acts as the minimum interval. A dropped click still refreshes the last click
                    // time: with 500, taps at 0, 300 and 700 ms let only the first through,
                    // because 700 is measured from 300.
                    if (AspectClickUtils.getClickedView(onClickAspect) == clickView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(onClickAspect) < AspectClickUtils.getClickCount(onClickAspect)) {
                        AspectClickUtils.setLastClickTime(onClickAspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(onClickAspect) < AspectClickUtils.getClickCount(onClickAspect)) {
                    AspectClickUtils.setLastClickTime(onClickAspect, System.currentTimeMillis());
                    return;
                }
                // An accepted click becomes the new reference view and time. The interval and
                // filter are reloaded from ClickConfig, so later config changes apply from the
                // next click.
                AspectClickUtils.setClickedView(onClickAspect, clickView);
                AspectClickUtils.setLastClickTime(onClickAspect, System.currentTimeMillis());
                AspectClickUtils.setClickCount(onClickAspect, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(onClickAspect, ClickConfig.getInstance().getFilter());
                // With a filter set, the click runs only if the filter accepts the view; without
                // one, it always runs.
                if (AspectClickUtils.getFilter(onClickAspect) != null) {
                    if (AspectClickUtils.getFilter(onClickAspect).accept(clickView)) {
                        proceedClick(launcher, view, proceedingJoinPoint);
                    }
                } else {
                    proceedClick(launcher, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable e) {
            // Any failure, including one from proceedClick, is printed and not rethrown.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        JoinPoint proceedingJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        throttleClick(this, view, proceedingJoinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) proceedingJoinPoint);
    }
}
