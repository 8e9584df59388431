/*
 * Handles the dialog's positive button: after a throttle check, it dismisses the dialog and
 * reports a positive choice. `onClick` builds an AspectJ join point that carries the clicked view
 * and hands it, with the `AspectClickUtils` singleton, to `aroundConfirmClick`. That method checks
 * the shared throttle state before `dismissAndNotifyConfirm` runs. The state in the singleton is
 * the same one the reload and cancel listeners read and write, so timing on one button affects the
 * check for another.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    static {
        // Runs once, when the class is first initialised, so `joinPoint` is set before any click.
        initConfirmJoinPoint();
    }

    private static JoinPoint.StaticPart joinPoint;
    final PrivacyDialog dialog;

    ConfirmClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    private static void initConfirmJoinPoint() {
        Factory factory = new Factory("PrivacyDialog.java", ConfirmClickListener.class);
        // A single static part reused for every join point this class creates.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.PrivacyDialog$3", "android.view.View", "v", "", "void"), 114);
    }

    private static final void dismissAndNotifyConfirm(ConfirmClickListener confirmClickListener, View view, JoinPoint point) {
        // Dismisses with state loss allowed, so a click after the host saved its state does not
        // throw.
        confirmClickListener.dialog.dismissAllowingStateLoss();
        // Reports true only when a listener is set. A null listener just leaves the dialog
        // dismissed.
        if (confirmClickListener.dialog.choiceListener != null) {
            confirmClickListener.dialog.choiceListener.onChoice(true);
        }
    }

    // Skips clicks repeated within the configured interval
    private static final void aroundConfirmClick(ConfirmClickListener confirmClickListener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingPoint) {
        LogUtil.log("ProceedingJoinPoint", "onClick");
        try {
            // With the gate disabled, a quick double tap can dismiss twice and call
            // `onChoice(true)` twice.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissAndNotifyConfirm(confirmClickListener, view, proceedingPoint);
            } else {
                // This is the same view `onClick` received, read back from the join point's
                // arguments.
                View clickedView = (View) proceedingPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // Example with a 500 ms interval: a double tap at 0 and 200 ms on this button
                    // reports once, because the second tap is the same view within the interval
                    // and is dropped.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // Saved after the comparison, so the interval read now applies to the next click,
                // not this one.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                // With no filter, every click that passes the time check confirms. Otherwise the
                // filter's `accept` decides for the clicked view.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    dismissAndNotifyConfirm(confirmClickListener, view, proceedingPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    dismissAndNotifyConfirm(confirmClickListener, view, proceedingPoint);
                }
            }
        } catch (Throwable throwable) {
            // Exceptions, including any from the choice listener, are printed and swallowed here.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Passes this listener as both `this` and target, and the clicked view as the only
        // argument.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        aroundConfirmClick(this, view, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
}
