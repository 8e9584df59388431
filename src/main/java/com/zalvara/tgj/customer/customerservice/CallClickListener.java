/*
 * Dials the stored phone number when the phone dialog's call button is tapped: dismissAndCall
 * closes the dialog and passes the activity and its phoneNumber field to CallUtils. The number is
 * the one showCallDialog stored when it opened this dialog. onClick turns each tap into a join
 * point, and interceptClick decides from the shared AspectClickUtils state whether the call goes
 * ahead. The static join-point part is built once at class load.
 */
package com.zalvara.tgj.customer.customerservice;

import android.app.Dialog;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallClickListener implements View.OnClickListener {
    final CustomerServiceActivity activity;
    /**
     * The dialog that contains this call button, closed before dialling.
     */
    final Dialog dialog;

    private static JoinPoint.StaticPart onClickStaticPart;

    CallClickListener(CustomerServiceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void dismissAndCall(CallClickListener proxy, View view, JoinPoint joinPoint) {
        // Dismissed first, so the dialog is closed even if the call step then throws.
        proxy.dialog.dismiss();
        CallUtils.getInstance().callPhoneFromActivity(proxy.activity, proxy.activity.phoneNumber);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // Passes the tap and the shared throttle instance on; onClick itself never dials.
        interceptClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(CallClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // The phone row and this button are different views, so a call tap right after
                // opening the dialog passes. A repeat on the same view 700 ms after an accepted
                // tap, with an interval of 1000, is dropped.
                if (AspectClickUtils.getClickedView(aspectClickUtil) != null) {
                    if (AspectClickUtils.getClickedView(aspectClickUtil) != onClickView) {
                        isClick = true;
                    } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                        isClick = true;
                    }
                } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                    isClick = true;
                }
                if (isClick) {
                    AspectClickUtils.setClickedView(aspectClickUtil, onClickView);
                    AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                    // The interval and filter are re-read from ClickConfig on each accepted tap.
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());

                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        dismissAndCall(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        dismissAndCall(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        // The filter said no, so there is no dismiss and no call.
                        return;
                    }

                }
                // Same view too soon: only the time is refreshed.
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;

            }
            // With ClickConfig disabled, dismiss and call run on every tap.
            dismissAndCall(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Failures from CallUtils or dismiss are printed and swallowed.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", CallClickListener.class);
        // Metadata only: the kind and onClick signature recorded here describe the join points
        // that onClick creates.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$7", "android.view.View", "view", "", "void"), 173);
    }

    static {
        initStaticPart();
    }
}
