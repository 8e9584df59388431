/*
 * Handles clicks on the positive button of DepartureStatusDialog. A click that gets past the
 * throttle dismisses the dialog, then reports true through the dialog's callback. The throttle
 * compares the click with the view, time, interval and filter stored in the AspectClickUtils
 * instance that onClick passes in. It updates that instance, so the stored state carries over from
 * one click to the next. runSafely decides whether a click counts, and dismissWithResult carries
 * out the dismissal and the report.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeparturePositiveListener implements View.OnClickListener {
    final DepartureStatusDialog dialog;
    /**
     * Set by the static initializer when the class loads, and reused by every click on every
     * instance.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("DepartureStatusDialog.java", DeparturePositiveListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DepartureStatusDialog$2", "android.view.View", "v", "", "void"), 96);
    }

    DeparturePositiveListener(DepartureStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view travels inside the returned object. runSafely reads it back from
        // element 0 of the a() array.
        JoinPoint invocation = Factory.makeJP(joinPoint, this, this, v);
        runSafely(this, v, invocation, AspectClickUtils.getInstance(), (ProceedingJoinPoint) invocation);
    }

    private static final void dismissWithResult(DeparturePositiveListener listener, View view, JoinPoint annotation) {
        // Dismissal comes before onChoice(true), and it uses the state-loss variant so that it
        // does not throw after the host has saved its state. A null callback means only the
        // dismissal happens.
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.listener != null) {
            listener.dialog.listener.onChoice(true);
        }
    }

    // Drops repeated clicks within the configured interval before dismissing.
    private static final void runSafely(DeparturePositiveListener listener, View view, JoinPoint annotation, AspectClickUtils clickUtils, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the throttle off, every click dismisses, and the stored view and time stay as
            // they were.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissWithResult(listener, view, joinPoint);
            } else {
                View clickedView = (View) joinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // Each dropped click also moves the stamp forward. Example: with an interval
                    // of 400, clicks on the same view at 0, 300 and 600 are judged 300 < 400 and
                    // then 300 < 400, so only the click at 0 gets through.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    // The same drop applies to any view while no view is stored yet.
                    return;
                }
                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                // The interval and filter are refreshed from ClickConfig only when a click passes,
                // so this click used the values stored by the earlier one.
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    dismissWithResult(listener, view, joinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    dismissWithResult(listener, view, joinPoint);
                }
            }
        } catch (Throwable th) {
            // Errors are printed and swallowed, so the user gets no other sign that the choice was
            // not delivered.
            th.printStackTrace();
        }
    }
}
