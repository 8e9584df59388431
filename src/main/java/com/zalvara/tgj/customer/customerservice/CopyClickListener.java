/*
 * Copies the stored phone number and closes the phone dialog when the dialog's copy button is
 * tapped. The number comes from the activity's phoneNumber field, written by showCallDialog just
 * before the dialog was shown, not from the button or the row. Taps go through interceptClick,
 * which applies the throttle shared through AspectClickUtils. The join-point static part is set up
 * at class load.
 */
package com.zalvara.tgj.customer.customerservice;

import android.app.Dialog;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CopyClickListener implements View.OnClickListener {

    /**
     * Needed for copyToClipboard, its resources and phoneNumber; dialog is the one this button
     * lives in.
     */
    final CustomerServiceActivity activity;
    final Dialog dialog;

    private static JoinPoint.StaticPart onClickStaticPart;

    CopyClickListener(CustomerServiceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void copyAndDismiss(CopyClickListener proxy, View view, JoinPoint joinPoint) {
        // Copies before dismissing: if copying throws, dismiss is skipped and the dialog stays
        // open, with the error printed by interceptClick's catch.
        proxy.activity.copyToClipboard(proxy.activity.phoneNumber, proxy.activity.getResources().getString(R.string.copy_str));
        proxy.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // Wraps the tap so the shared throttle sees it before any copy happens.
        interceptClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(CopyClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // A tap on a view other than the last accepted one passes, while a repeat on the
                // same view needs elapsed >= getClickCount. With 600 ms and a tap recorded at
                // 10000, a repeat at 10599 is dropped and one at 10600 passes.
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
                    // The interval and filter come fresh from ClickConfig on each accepted tap.
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        copyAndDismiss(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        copyAndDismiss(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        // Filter declined: there is no copy and no dismiss, but the tap is
                        // recorded.
                        return;
                    }

                }
                // Dropped repeats push the last click time forward, so the wait counts from the
                // latest tap.
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;
            }
            // Unthrottled path, taken when ClickConfig is disabled.
            copyAndDismiss(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", CopyClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$6", "android.view.View", "v", "", "void"), 166);
    }

    static {
        initStaticPart();
    }
}
