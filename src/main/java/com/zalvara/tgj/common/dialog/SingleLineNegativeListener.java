/*
 * Handles clicks on SingleLineDialog's negative button. Each click passes through a click
 * throttle, and a click that gets through dismisses the dialog and reports false to the dialog's
 * callback. onClick wraps the clicked view in the object that Factory.makeJP returns, then hands it to
 * runSafely along with the AspectClickUtils instance. The last clicked view, the last click time,
 * the interval and the filter are all kept in that instance, not in this listener. That is why a
 * click here is judged against whatever click was recorded there before.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SingleLineNegativeListener implements View.OnClickListener {
    final SingleLineDialog dialog;
    /**
     * Built once per class in the static block below and reused for every click, so onClick does
     * no descriptor setup of its own.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("SingleLineDialog.java", SingleLineNegativeListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.SingleLineDialog$1", "android.view.View", "v", "", "void"), 80);
    }

    SingleLineNegativeListener(SingleLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The same returned object is passed twice, once typed as a and once cast to c. runSafely
        // reads the clicked view from its a() array, not from v.
        JoinPoint invocation = Factory.makeJP(joinPoint, this, this, v);
        runSafely(this, v, invocation, AspectClickUtils.getInstance(), (ProceedingJoinPoint) invocation);
    }

    private static final void dismissWithResult(SingleLineNegativeListener listener, View view, JoinPoint annotation) {
        // The dismissal is requested before the callback runs. Because this is the state-loss
        // variant, it does not throw when the host has already saved its state.
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.listener != null) {
            listener.dialog.listener.onChoice(false);
        }
    }

    // Drops repeated clicks within the configured interval before dismissing.
    private static final void runSafely(SingleLineNegativeListener listener, View view, JoinPoint annotation, AspectClickUtils clickUtils, ProceedingJoinPoint joinPoint) {
        // Logs every click, including the ones that are then dropped.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                // With the throttle disabled, every click dismisses the dialog and no click state
                // is stored.
                dismissWithResult(listener, view, joinPoint);
            } else {
                View clickedView = (View) joinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // Only a repeat on the same view within the interval is dropped. For example,
                    // with an interval of 500, a last click at 1000 and a new click at 1300, 300 <
                    // 500 drops the click and moves the stamp to 1300. Steady taps less than 500
                    // apart therefore keep being dropped. A click on a different view skips this
                    // time check.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        // 2. 点击的是同一个View
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    // 3. 点击间隔小于了规定的数值
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
                // The interval and filter are reloaded from ClickConfig only here, after a click
                // passes. A change in ClickConfig therefore governs the next click's check, not
                // this one.
                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                // 重置间隔时长
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                // 点击View的过滤处理
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    // A null filter accepts every click. A filter that rejects the view still
                    // leaves the view and time recorded above, but nothing is dismissed.
                    dismissWithResult(listener, view, joinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    dismissWithResult(listener, view, joinPoint);
                }
            }
        } catch (Throwable th) {
            // Any Throwable is printed and swallowed, including one thrown by the dialog's
            // callback, so onClick never throws. If it is thrown before dismissal, the dialog
            // stays open.
            th.printStackTrace();
        }
    }
}
