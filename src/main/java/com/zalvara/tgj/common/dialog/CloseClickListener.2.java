/*
 * Closes the machine list dialog when its close icon is tapped. It drops taps that repeat too
 * quickly, using the same rules as the other dialog click listeners. onClick combines the
 * descriptor made once at class load with the clicked view and passes both to onClickAdvice.
 * onClickAdvice reads ClickConfig and the last view, time and interval stored on the
 * AspectClickUtils instance, and then calls onClickBody or skips the tap. Any throwable along the
 * way is printed and swallowed.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    /**
     * Set in the static block, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart joinPointPart;
    final MachineDialog dialog;

    static {
        initJoinPoint();
    }

    CloseClickListener(MachineDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPointPart = (factory = new Factory("MachineDialog.java", CloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineDialog$1", "android.view.View", "v", "",
                "void"), 90);
    }

    private static final void onClickBody(CloseClickListener listener, View view, JoinPoint joinPoint) {
        // Allowing state loss avoids an exception when the tap arrives after the host activity has
        // saved its state.
        listener.dialog.dismissAllowingStateLoss();
    }

    // 防止重复点击
    private static final void onClickAdvice(CloseClickListener listener, View view, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the feature off, the dialog closes on every tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Same view within the interval is ignored; another view is always let through.
            // Example: interval 800 ms, taps at 0 and 500 ms on this icon leave only the first.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    // Moving the timestamp on a dropped tap extends the blocked window while
                    // tapping continues.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // With no last view recorded, the check uses time alone.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // Recording the view and time here makes this tap the reference point for the next
            // one.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A missing filter counts as accept-all.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Swallowing keeps a failing dismiss from crashing the click dispatch.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
