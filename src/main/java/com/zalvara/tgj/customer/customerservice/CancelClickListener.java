/*
 * Closes the phone dialog when its cancel button is tapped. showCallDialog creates one listener
 * per dialog and passes that dialog in, so dismissDialog always closes the dialog that owns the
 * button. Taps pass through interceptClick, which applies the throttle kept in the shared
 * AspectClickUtils instance. The join-point static part is prepared in the static initializer.
 */
package com.zalvara.tgj.customer.customerservice;

import android.app.Dialog;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The dialog this button belongs to, fixed at construction.
     */
    final Dialog dialog;

    CancelClickListener(CustomerServiceActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    private static final void dismissDialog(CancelClickListener proxy, View view, JoinPoint joinPoint) {
        proxy.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // Builds the join point with view as its only argument and routes it through the throttle
        // instead of dismissing directly.
        interceptClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(CancelClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // Opening the dialog records the phone row as the last view, and each new dialog
                // inflates a new cancel view, so the first tap on cancel differs from the recorded
                // view and passes at once.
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
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());
                    // The filter is refreshed from ClickConfig and then checked against the tapped
                    // view.
                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        dismissDialog(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        dismissDialog(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        // Rejected by the filter, so the dialog stays open.
                        return;
                    }

                }
                // Too soon on the same view: the dialog stays open and the wait restarts from now.
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;
            }
            // With the throttle disabled, dismiss runs on every tap.
            dismissDialog(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            // A failure while dismissing is printed, not thrown.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", CancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$5", "android.view.View", "view", "", "void"), 160);
    }

    static {
        initStaticPart();
    }
}
