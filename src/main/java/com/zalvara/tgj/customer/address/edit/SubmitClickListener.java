/*
 * Sends the edited address to the presenter when the submit button is tapped, behind the same
 * repeated-click filter as the other listeners. The body takes the trimmed contact and phone from
 * the fragment's fields, the address text and coordinates from selectedPoi, and the id from the
 * original addressInfo, so the update targets the existing record. The button stays disabled until
 * the inputs pass updateSubmitButtonState, but the presenter checks the phone again, so a tap on
 * the enabled button can still end in onPhoneError.
 */
package com.zalvara.tgj.customer.address.edit;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {

    final AddressDetailFragment fragment;

    SubmitClickListener(AddressDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Runs once per class load, so the join point static part exists before the first click.
        initStaticPart();
    }

    @Override
    public void onClick(View v) {
        // The tapped view travels inside the join point; the advice reads it back as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils
                .getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddressDetailFragment.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.address.edit.AddressDetailFragment$4",
                        "android.view.View", "v", "", "void"), 181);
    }

    private static final void submitAddress(
            SubmitClickListener submitClickListener, View view, JoinPoint joinPoint) {
        // Guard for a missing selection: shows the address-null toast and sends nothing.
        if (submitClickListener.fragment.selectedPoi == null) {
            submitClickListener.fragment.showAddressNullError();
            return;
        }
        // The email argument is always sent empty. The address comes from selectedPoi, not from
        // the address text view, and neither the city field nor cityCode is sent.
        submitClickListener.fragment.presenter.submitAddress(submitClickListener.fragment.inputContactEt.getText().toString().trim(),
                submitClickListener.fragment.inputPhoneEt.getText().toString().trim(), "",
                submitClickListener.fragment.selectedPoi.getAllAddress(),
                submitClickListener.fragment.selectedPoi.getLatitude(),
                submitClickListener.fragment.selectedPoi.getLongitude(),
                submitClickListener.fragment.addressInfo.getAddressId());
    }

    // Repeated-click filter woven around the click handler body
    private static final void onClickAround(
            SubmitClickListener submitClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // Dropped taps also refresh lastClickTime. With a 1000 window, taps on this
                    // button at 0, 800 and 1600 ms submit only once, because each drop moves the
                    // reference time forward.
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
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                // The filter is reread from ClickConfig on every accepted tap, so it may differ
                // from the one used for the previous tap.
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    submitAddress(submitClickListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).test(clickedView)) {
                    submitAddress(submitClickListener, view, proceedingJoinPoint);
                }
            } else {
                submitAddress(submitClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
