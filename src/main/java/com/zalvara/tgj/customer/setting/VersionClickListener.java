/*
 * Version-row listener that asks the presenter to check for updates, with repeated clicks
 * suppressed. onClick sends the view, the static joinPoint and AspectClickUtils.aspectOf() to
 * handleClick, which applies ClickConfig and the interval before calling checkVersion. The static
 * initializer sets joinPoint when the class loads.
 */
package com.zalvara.tgj.customer.setting;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VersionClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    VersionClickListener(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private static void buildPointcut() {
        Factory factory = new Factory("SettingFragment.java", VersionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.setting.SettingFragment$2", "android.view.View", "v", "", "void"), 156);
    }
    static {
        // Fills joinPoint before the first onClick can use it.
        buildPointcut();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        handleClick(this, v, point, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Uses the presenter field of the held fragment. SettingFragment displays the outcome in its
     * showUpdateInfo.
     */
    private static final void checkVersion(VersionClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.presenter.checkUpdate();
    }

    // ignores repeated clicks within the configured interval
    private static final void handleClick(VersionClickListener versionClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When filtering is off, each click checks the version directly.
            if (!ClickConfig.getInstance().isEnabled()) {
                checkVersion(versionClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A repeat on the same view inside the interval is dropped, and its timestamp still
            // moves lastClickTime forward. So steady tapping faster than the interval stays
            // blocked until the taps pause longer than the interval.
            if (AspectClickUtils.getLastView(aspectClickUtils) != null) {
                if (AspectClickUtils.getLastView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Only accepted clicks update the stored view, time, interval and filter.
            AspectClickUtils.setLastView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspectClickUtils, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());

            // With no filter, the check always runs. Otherwise isClickable must approve the
            // clicked view.
            if (AspectClickUtils.getClickFilter(aspectClickUtils) == null) {
                checkVersion(versionClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getClickFilter(aspectClickUtils).isClickable(clickedView)) {
                checkVersion(versionClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // Errors are printed and swallowed, so a failed check leaves the fragment running.
            th.printStackTrace();
        }
    }

    /**
     * Assigned once in the static initializer and read by every onClick.
     */
    private static JoinPoint.StaticPart joinPoint;

}
