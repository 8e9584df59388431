/*
 * Click listener for the activity's back button. It finishes the activity, but only when a
 * time-based throttle lets the click through. Each click builds a join point from the class-wide
 * clickJoinPoint and the clicked view. onClickWithFilter then checks the clicked view and last click time
 * kept on the object from AspectClickUtils.aspectOf(), and calls runBack only for a click that
 * passes. Because that state lives on the aspect object, it persists from one click to the next.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    /**
     * Built once in the static block when the class loads, and reused for every click on every
     * instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AssetsTransfersingActivity activity;

    static {
        initJoinPoint();
    }

    BackClickListener(AssetsTransfersingActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AssetsTransfersingActivity.java", BackClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity$1",
                "android.view.View", "v", "", "void"), 150);
    }

    @Override
    public void onClick(View v) {
        // The same view v goes into the join point. onClickWithFilter takes the view it compares from
        // element 0 of the array the join point returns.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void runBack(BackClickListener listener, View v, JoinPoint joinPoint) {
        // The action behind the throttle. It ignores both v and the join point.
        listener.activity.finish();
    }

    // Drops repeated clicks that arrive within the configured interval
    private static final void onClickWithFilter(BackClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.print("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the action runs at once and the stored throttle state
            // is left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                runBack(listener, v, proceedingJoinPoint);
                return;
            }

            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view) {
                    // The value from getClickCount is used as an interval in milliseconds. A
                    // blocked click still moves the last click time forward, so with 500, taps at
                    // 0, 300 and 700 let only the first through, since 700 - 300 = 400 is still
                    // under 500. A view other than the stored one skips this check.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            }

            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval compared above is the one stored by the previous accepted click. The
            // ClickConfig value stored here applies from the next click onward.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                runBack(listener, v, proceedingJoinPoint);
                return;
            }

            // A click rejected by the filter has already updated the stored view and time, so it
            // still starts a new interval.
            if (AspectClickUtils.getFilter(aspect).accept(view)) {
                runBack(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
