/*
 * Handles taps on the error layout by asking the activity's presenter to reload the user info;
 * showUserInfoAfterUpdate hides that layout again. Each tap is wrapped in an AspectJ join point
 * and passed to aroundClick, which applies the repeat-click guard kept on the shared
 * AspectClickUtils instance before performErrorRetry may run.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorRetryClickListener implements View.OnClickListener {

    /**
     * Join point description for onClick, built once when the class loads.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final UserInfoEditActivity activity;

    static {
        initStaticPart();
    }

    ErrorRetryClickListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performErrorRetry(ErrorRetryClickListener listener, View view, JoinPoint joinPoint) {
        // Reaches the presenter through the activity, so the presenter must already exist when the
        // error layout is tapped.
        listener.activity.presenter.reloadUserInfo();
    }

    // Woven click advice: skips repeated clicks within the configured interval
    private static final void aroundClick(ErrorRetryClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the retry always runs and the guard state is left
            // untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                performErrorRetry(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Same-view repeats inside the interval are dropped while a view is remembered; with
            // none remembered, any tap inside the interval is dropped. Dropped taps restart the
            // window, so repeated fast taps on retry keep failing until the user pauses for a full
            // interval.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter copied here are the ones the next tap is judged by.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performErrorRetry(listener, view, proceedingJoinPoint);
                return;
            }
            // When a filter is set, its allowClick result decides whether the retry finally runs.
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                performErrorRetry(listener, view, proceedingJoinPoint);
            }
        }
        catch (Throwable throwable) {
            // Failures inside the retry are printed and go no further.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory localFactory = new Factory("UserInfoEditActivity.java", ErrorRetryClickListener.class);
        clickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.user.UserInfoEditActivity$2", "android.view.View", "v", "", "void"), 212);
    }
}
