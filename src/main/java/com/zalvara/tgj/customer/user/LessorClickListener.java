/*
 * Handles taps on the lessor row by passing userInfo's supplier code to the activity's
 * openSupplierAuth, which picks the certification screen. onClick builds an AspectJ join point
 * around the view, and aroundClick applies the repeat-click guard stored on the shared
 * AspectClickUtils instance. Only a click the guard accepts reaches performLessorClick.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LessorClickListener implements View.OnClickListener {

    /**
     * Built once by initStaticPart; the guard below reads only the join point's first argument.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final UserInfoEditActivity activity;

    static {
        initStaticPart();
    }

    LessorClickListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performLessorClick(LessorClickListener listener, View view, JoinPoint joinPoint) {
        // userInfo must have been loaded before the tap, because its supplier code selects the
        // destination; for example, code 2 opens AuthSuccessActivity.
        listener.activity.openSupplierAuth(listener.activity.userInfo.getSupplier());
    }

    // Woven click advice: skips repeated clicks within the configured interval
    private static final void aroundClick(LessorClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig skips the guard entirely and records nothing.
            if (!ClickConfig.getInstance().isEnabled()) {
                performLessorClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, a repeat tap on the same view inside the interval is
            // ignored, while a tap on another view passes. With nothing remembered, any tap inside
            // the interval is ignored. Either kind of ignored tap moves the last time forward.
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
            // An accepted tap becomes the remembered one, and the interval and filter are reloaded
            // from ClickConfig for the next comparison.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // No filter means every accepted tap runs the action.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performLessorClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                performLessorClick(listener, view, proceedingJoinPoint);
            }
        }
        catch (Throwable throwable) {
            // Exceptions from openSupplierAuth or the guard are printed and swallowed.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory localFactory = new Factory("UserInfoEditActivity.java", LessorClickListener.class);
        clickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.user.UserInfoEditActivity$3", "android.view.View", "v", "", "void"), 220);
    }
}
