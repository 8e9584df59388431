/*
 * Handles taps on the single-confirm dialog's root layout and closes the dialog only when its
 * dismissOnClick flag is set. onClick wraps the tap in a join point built from a static part made
 * at class load. It hands that join point, with the shared AspectClickUtils instance, to
 * onClickAround, which applies the same throttle as the confirm button before calling onClickBody.
 * Because the instance remembers a single last view, a root tap right after an accepted tap on
 * another view is not held back.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final SingleConfirmDialog dialog;

    static {
        initStaticParts();
    }

    DismissClickListener(SingleConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SingleConfirmDialog.java", DismissClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.SingleConfirmDialog$2",
                        "android.view.View", "v", "", "void"), 93);
    }

    /**
     * Reads dismissOnClick at click time and never calls the dialog's callback, so the caller gets
     * no result for this kind of close.
     */
    private static final void onClickBody(DismissClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.dismissOnClick) {
            listener.dialog.dismissAllowingStateLoss();
        }
    }

    // Click throttling: a repeated click within the configured interval is dropped
    private static final void onClickAround(DismissClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with a 500 ms interval: a root tap at 0 ms is accepted. A second tap on the
            // root at 200 ms is dropped and moves the stored time to 200 ms. A tap at 800 ms is
            // then accepted, because 600 ms have passed.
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
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
            if (AspectClickUtils.getChecker(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // When the checker refuses, this view and time are already recorded, so the refused
            // tap still throttles the next one.
            if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Exceptions from the checker or the dismiss are printed and dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
