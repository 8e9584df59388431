/*
 * Handles taps on the submit button: a tap that passes a shared time-and-view throttle sends the
 * five field values and the stored record id to the presenter for validation and saving. The
 * static join-point part is built once when the class loads. Each tap wraps the clicked view in a
 * join point, and the throttle reads the view back from it.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitListener implements android.view.View.OnClickListener {

    /**
     * Built once in the static block and reused for every tap.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Gives access to the fragment's package-private views, flag and presenter.
     */
    private final FinanceInfoFragment fragment;

    static {
        initStaticPart();
    }

    SubmitListener(FinanceInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FinanceInfoFragment.java", SubmitListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.financeinfo.FinanceInfoFragment$1",
                        "android.view.View", "v", "", "void"), 122);
    }

    @Override
    public void onClick(View v) {
        // The view is the only argument recorded, so getArgs()[0] in the throttle is this same v.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickThrottled(v, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks that come within the configured interval
    private void onClickThrottled(View v, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling switched off, every tap submits.
            if (!ClickConfig.getInstance().isEnabled()) {
                doSubmit(v);
                return;
            }
            View clickedView = (View) joinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                // Example with a 500 ms interval: a second tap on the same view 200 ms after an
                // accepted one is dropped and becomes the new reference time, so a third tap 400
                // ms later is dropped too; a tap on a different view passes at once.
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
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // Interval and filter are copied from ClickConfig only after a tap is accepted, so a
            // config change governs taps from the one after the next accepted tap.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                doSubmit(v);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                doSubmit(v);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doSubmit(View v) {
        // Set before validation, so it is also true when the presenter rejects the input and only
        // shows a toast.
        fragment.submitting = true;
        String account = fragment.account.getText().toString();
        String accountName = fragment.accountName.getText().toString();
        String subAccountName = fragment.subAccountName.getText().toString();
        String subAccountAddress = fragment.subAccountAddress.getText().toString();
        String subAccountNumber = fragment.subAccountNumber.getText().toString();
        fragment.presenter.submitFinanceInfo(fragment.infoId, account, accountName, subAccountName, subAccountAddress, subAccountNumber);
    }
}
