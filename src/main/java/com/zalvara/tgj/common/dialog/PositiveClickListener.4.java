/*
 * Handles clicks on the delete dialog's positive button. Once the shared throttle accepts a click,
 * the dialog is dismissed and its callback receives true. onClick creates a join point around v
 * from the static part set up at class load and passes it, with the shared AspectClickUtils
 * instance, to onClickAround, which decides whether onClickBody runs. Since the throttle remembers
 * one view, a quick positive click right after an accepted negative click still passes.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PositiveClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final DeleteConfirmDialog dialog;

    static {
        initStaticParts();
    }

    PositiveClickListener(DeleteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeleteConfirmDialog.java", PositiveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DeleteConfirmDialog$2",
                        "android.view.View", "v", "", "void"), 90);
    }

    /**
     * dismissAllowingStateLoss lets the dismiss go through even after the host has saved its
     * state; the callback then receives true.
     */
    private static final void onClickBody(PositiveClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.callback != null) {
            listener.dialog.callback.onResult(true);
        }
    }

    // Click throttling: a repeated click within the configured interval is dropped
    private static final void onClickAround(PositiveClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling off, the action runs directly, skipping every check below and
            // leaving the stored state unchanged.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with a 300 ms interval: a positive click at 0 ms is accepted. Another at 100
            // ms is dropped and moves the stored time to 100 ms. A click at 450 ms is accepted,
            // since 350 ms have passed.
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
            // The interval for the next comparison is taken now, so a ClickConfig change is first
            // honoured after the next accepted click.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
            if (AspectClickUtils.getChecker(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // When the checker refuses, nothing happens, but this click is already recorded as the
            // last one.
            if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, including one from the callback, ends here and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
