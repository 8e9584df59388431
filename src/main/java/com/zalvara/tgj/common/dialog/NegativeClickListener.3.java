/*
 * Handles clicks on the delete dialog's negative button. A click that passes the shared throttle
 * dismisses the dialog and reports false to its callback. onClick wraps v in a join point made
 * from the static part prepared at class load and calls onClickAround with the shared
 * AspectClickUtils instance. onClickAround checks ClickConfig, the last accepted view and time,
 * and an optional checker before calling onClickBody. All listeners using that instance share this
 * throttle state.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NegativeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final DeleteConfirmDialog dialog;

    static {
        initStaticParts();
    }

    NegativeClickListener(DeleteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeleteConfirmDialog.java", NegativeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DeleteConfirmDialog$1",
                        "android.view.View", "v", "", "void"), 73);
    }

    /**
     * Dismisses before calling back, so the callback runs while the dialog is already closing;
     * false marks the cancel path.
     */
    private static final void onClickBody(NegativeClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.callback != null) {
            listener.dialog.callback.onResult(false);
        }
    }

    // Click throttling: a repeated click within the configured interval is dropped
    private static final void onClickAround(NegativeClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling turned off, every click acts and no throttle state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example: the interval is 1000 ms, the stored time is 5000 ms and the same view is
            // clicked again at 5400 ms. Since 400 < 1000, the click is dropped and the stored time
            // becomes 5400 ms. With no view remembered, any click inside the interval is dropped
            // the same way.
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
            // An accepted click records the view and time, then pulls the current interval and
            // checker from ClickConfig for the next comparison.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
            if (AspectClickUtils.getChecker(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // A null checker accepts every click; a non-null checker decides per view.
            if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors from the callback are printed, not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
