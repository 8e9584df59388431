/*
 * Handles clicks on the negative button of DepartureStatusDialog. A click that passes the throttle
 * dismisses the dialog and then reports false to the dialog's callback. onClick wraps the view in
 * the object that Factory.makeJP returns and passes it to runSafely, together with the AspectClickUtils
 * instance. The last view, the last time, the interval and the filter are all stored there. So one
 * click's outcome depends on what the previous accepted or dropped click left behind.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DepartureNegativeListener implements View.OnClickListener {
    final DepartureStatusDialog dialog;
    /**
     * Created once by the static block and reused on every click of any instance.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("DepartureStatusDialog.java", DepartureNegativeListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DepartureStatusDialog$1", "android.view.View", "v", "", "void"), 76);
    }

    DepartureNegativeListener(DepartureStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The same object is handed over as a and as c. The clicked view is later read from c's
        // a() array, at index 0.
        JoinPoint invocation = Factory.makeJP(joinPoint, this, this, v);
        runSafely(this, v, invocation, AspectClickUtils.getInstance(), (ProceedingJoinPoint) invocation);
    }

    private static final void dismissWithResult(DepartureNegativeListener listener, View view, JoinPoint annotation) {
        // Dismissal comes first, and the callback runs after it. The state-loss variant lets this
        // run after the host has saved its state.
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.listener != null) {
            listener.dialog.listener.onChoice(false);
        }
    }

    // Drops repeated clicks within the configured interval before dismissing.
    private static final void runSafely(DepartureNegativeListener listener, View view, JoinPoint annotation, AspectClickUtils clickUtils, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every click dismisses immediately and leaves the
            // stored click state untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissWithResult(listener, view, joinPoint);
            } else {
                View clickedView = (View) joinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // A repeated click on the stored view is dropped while less than the interval
                    // has passed since the stored time. Example: with an interval of 1000, a stamp
                    // at 5000 and a click at 5800, the click is dropped and the stamp becomes
                    // 5800. A click on another view is not time-checked.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    // With no view stored yet, any click inside the interval is dropped, and its
                    // time becomes the new stamp.
                    return;
                }
                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                // The values stored here take effect from the next click on; this click was
                // measured with the old interval.
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    dismissWithResult(listener, view, joinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    dismissWithResult(listener, view, joinPoint);
                }
            }
        } catch (Throwable th) {
            // Every Throwable, including one from the callback, is caught and printed here, so the
            // click handler itself never fails.
            th.printStackTrace();
        }
    }
}
