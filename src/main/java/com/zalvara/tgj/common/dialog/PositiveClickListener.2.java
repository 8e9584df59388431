/*
 * Handles clicks on the positive button of CallPhoneDialog, letting each click reach the dialog
 * only if a shared throttle allows it. onClick builds an AspectJ join point around the view and
 * hands it, with the single AspectClickUtils aspect, to onClickAround. onClickAround compares the
 * click with the last recorded view and time and applies any filter from ClickConfig. A click that
 * passes reaches onPositiveClicked, which closes the dialog and reports true.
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

    /**
     * Created once when the class loads and shared by all instances and all clicks.
     */
    private static JoinPoint.StaticPart staticPart;

    private final CallPhoneDialog dialog;

    static {
        initStaticPart();
    }

    PositiveClickListener(CallPhoneDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Describes the onClick execution that the join points represent. The arguments are handed to
     * the factory exactly as written.
     */
    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("CallPhoneDialog.java", PositiveClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallPhoneDialog$2", "android.view.View", "v", "",
                "void"), 91);
    }

    @Override
    public void onClick(View v) {
        // The view becomes the join point's single argument, and onClickAround takes it back out
        // with getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The dialog closes before the callback runs, and a null callback means no report is made.
     */
    private static final void onPositiveClicked(PositiveClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.callback != null) {
            listener.dialog.callback.onConfirm(true);
        }
    }

    // Drops repeated clicks that arrive within the configured interval.
    private static final void onClickAround(PositiveClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        // Throwables from the checks or from the callback are printed and swallowed, so the click
        // never propagates an exception.
        try {
            // When ClickConfig is disabled, the click is handled directly and the last view, time
            // and interval are left unchanged.
            if (!ClickConfig.getInstance().isEnabled()) {
                onPositiveClicked(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A known last view means only a quick repeat on that same view is dropped. Example:
            // with a 300 ms interval and the last tap at t=2000, a tap at t=2200 is dropped and
            // resets the time to 2200, while a tap at t=2400 on another view passes.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // With no previous view recorded, any click within the interval is dropped and its
                // time is stored.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are refreshed from ClickConfig only on a click that passes,
            // so a new setting applies from the following click.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter lets the click through. A filter that rejects the view drops the click
            // even though its time was already recorded.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onPositiveClicked(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onPositiveClicked(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
