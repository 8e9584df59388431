/*
 * Handles clicks on the delete dialog's no-tip button. Once the shared throttle lets a click
 * through, the dialog is dismissed and no callback is made. onClick builds a join point for v from
 * the static part prepared at class load and calls onClickAround with the shared AspectClickUtils
 * instance. The throttle there works the same way as the dialog's other button listeners and
 * shares their last view, time, interval and checker.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoTipClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final DeleteConfirmDialog dialog;

    static {
        initStaticParts();
    }

    NoTipClickListener(DeleteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeleteConfirmDialog.java", NoTipClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DeleteConfirmDialog$3",
                        "android.view.View", "v", "", "void"), 106);
    }

    /**
     * Only closes the dialog. Unlike the positive and negative listeners, it never calls
     * DeleteCallback.
     */
    private static final void onClickBody(NoTipClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismissAllowingStateLoss();
    }

    // Click throttling: a repeated click within the configured interval is dropped
    private static final void onClickAround(NoTipClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // If ClickConfig disables throttling, the dismiss runs at once.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example: the interval is 500 ms, no view is remembered, the stored time is 1000 ms
            // and a click comes at 1200 ms. Since 200 < 500, the click is dropped and the stored
            // time becomes 1200 ms.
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
            // Recording happens before the checker runs, so a vetoed click still throttles the
            // next one.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
            // When no checker is configured, every click that passes the throttle dismisses the
            // dialog.
            if (AspectClickUtils.getChecker(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed, so the click handler returns normally.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
