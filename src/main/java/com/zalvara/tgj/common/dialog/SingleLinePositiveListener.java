/*
 * Handles clicks on SingleLineDialog's positive button. A click that gets past the click throttle
 * dismisses the dialog and reports true to its callback. The throttle state — the last clicked
 * view, the last time, the interval and the filter — is read from and written to the
 * AspectClickUtils instance that onClick passes in. So whether a click counts depends on clicks
 * recorded there earlier, not only on clicks on this button.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SingleLinePositiveListener implements View.OnClickListener {
    final SingleLineDialog dialog;
    /**
     * Assigned once per class by the static initializer and shared by every instance of this
     * listener.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("SingleLineDialog.java", SingleLinePositiveListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.SingleLineDialog$2", "android.view.View", "v", "", "void"), 100);
    }

    SingleLinePositiveListener(SingleLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // runSafely gets the view back as element 0 of the a() array on this object, and uses it
        // both for the same-view test and for the filter.
        JoinPoint invocation = Factory.makeJP(joinPoint, this, this, v);
        runSafely(this, v, invocation, AspectClickUtils.getInstance(), (ProceedingJoinPoint) invocation);
    }

    private static final void dismissWithResult(SingleLinePositiveListener listener, View view, JoinPoint annotation) {
        // Dismissal is requested before onChoice(true), and it uses the state-loss variant so that
        // it is allowed after the host has saved its state. When no callback is set, only the
        // dismissal happens.
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.listener != null) {
            listener.dialog.listener.onChoice(true);
        }
    }

    // Drops repeated clicks within the configured interval before dismissing.
    private static final void runSafely(SingleLinePositiveListener listener, View view, JoinPoint annotation, AspectClickUtils clickUtils, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When the throttle is switched off, the click goes straight to dismissal, and the
            // stored view and time are left as they were.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissWithResult(listener, view, joinPoint);
            } else {
                View clickedView = (View) joinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // The stamp is refreshed even for a dropped click. Example: with an interval
                    // of 300, clicks at 0, 200 and 400 on the same view give 200 < 300 and then
                    // 200 < 300 again, so only the first click dismisses.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    // When no view has been stored yet, the interval check applies to any view,
                    // and a click too soon after the stored time is dropped the same way.
                    return;
                }
                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                // The interval and filter are copied from ClickConfig after the click passes, so
                // this click was checked against the values stored by the previous one.
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    dismissWithResult(listener, view, joinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    dismissWithResult(listener, view, joinPoint);
                }
            }
        } catch (Throwable th) {
            // Failures are only printed. The button gives no other sign that the choice was not
            // delivered.
            th.printStackTrace();
        }
    }
}
