/*
 * Handles confirm-button clicks for the single-confirm dialog through a click throttle. onClick
 * builds a join point from the static part made at class load and passes it to onClickAround,
 * together with the shared AspectClickUtils instance; onClickAround then decides whether
 * onClickBody runs. That instance keeps one last view, time, interval and checker for every
 * throttled view.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final SingleConfirmDialog dialog;

    static {
        initStaticParts();
    }

    ConfirmClickListener(SingleConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SingleConfirmDialog.java", ConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.SingleConfirmDialog$1",
                        "android.view.View", "v", "", "void"), 84);
    }

    /**
     * Dismisses first, allowing state loss so that a click after the host has saved its state does
     * not throw. Then it reports true if a callback is set.
     */
    private static final void onClickBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.callback != null) {
            listener.dialog.callback.onResult(true);
        }
    }

    // Click throttling: a repeated click within the configured interval is dropped
    private static final void onClickAround(ConfirmClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, only a repeat on that same view within the interval is
            // dropped, and a different view passes. With none remembered, any click within the
            // interval is dropped. A dropped click still refreshes the time. Example: with a 500
            // ms interval, clicks on one view at 0, 300 and 700 ms go as follows: the click at 300
            // ms is dropped and moves the time to 300 ms, so the click at 700 ms (400 ms later) is
            // dropped too.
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
            // Interval and checker are copied only on accepted clicks, so the comparison above
            // uses the interval stored by the previous accepted click.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
            if (AspectClickUtils.getChecker(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Anything thrown, including by the callback, is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
