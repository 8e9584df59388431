/*
 * Sends the add-address form to AddAddressPresenter when the submit button is tapped, behind the
 * same click throttle as the other listeners here, so a repeat tap inside the configured window
 * sends nothing.
 */
package com.zalvara.tgj.customer.address.add;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static  JoinPoint.StaticPart joinPoint;
    final AddAddressFragment fragment;

    static {
        initJoinPoint();
    }

    SubmitClickListener(AddAddressFragment addAddressFragment) {
        this.fragment=addAddressFragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AddAddressFragment.java", SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.address.add.AddAddressFragment$3", "android.view.View", "v", "", "void"), 116);
    }

    /**
     * Contact and phone are trimmed, the city text goes untrimmed with its trailing space from
     * CitySelectListener, and the address string, latitude and longitude all come from
     * selectedAddress rather than the address field.
     */
    private static final void submitAddress
            (SubmitClickListener submitClickListener, View view, JoinPoint joinPoint) {
        // Without a suggestion result there is no address or coordinates to send, so only the
        // error toast shows and the presenter is not called.
        if (submitClickListener.fragment.selectedAddress == null) {
            submitClickListener.fragment.showAddressNullError();
            return;
        }
        submitClickListener.fragment.presenter.addAddress(submitClickListener.fragment.inputContactEt.getText().toString().trim(),
                submitClickListener.fragment.inputPhoneEt.getText().toString().trim(),
                submitClickListener.fragment.inputCityEt.getText().toString(),
                submitClickListener.fragment.selectedAddress.getAllAddress(),
                submitClickListener.fragment.selectedAddress.getLatitude(),
                submitClickListener.fragment.selectedAddress.getLongitude());
    }

    /**
     * 单击事件监听拦截方法
     */
    private final static void handleClickThrottled(SubmitClickListener submitClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.debug("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                submitAddress(submitClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickedView) {
                    // E.g. window 1000 and a repeat tap on the button 400 ms after the last: 400 <
                    // 1000, so it is dropped and the last time becomes now, so the next tap must
                    // wait a full 1000 ms from this one.
                    long currentTimeMillis = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils);
                    if (currentTimeMillis < AspectClickUtils.getClickCount(clickUtils)) {
                         AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                 AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            // Accepted taps become the new reference and reload window and filter from
            // ClickConfig.
            AspectClickUtils.setClickedView(clickUtils,clickedView);
            AspectClickUtils.setLastClickTime(clickUtils,System.currentTimeMillis());
            AspectClickUtils.setClickCount(clickUtils,ClickConfig.getInstance().getMaxClicks());
            AspectClickUtils.setFilter(clickUtils,ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                submitAddress(submitClickListener, view, proceedingJoinPoint);
                return;
            } else {
                // A filter that rejects the button drops the tap even though it was already
                // recorded.
                if( AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    submitAddress(submitClickListener, view, proceedingJoinPoint);
                }
                return;
            }
        } catch (Throwable th) {
            // Failures, including any thrown by the presenter call, are printed and not rethrown.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(SubmitClickListener.joinPoint,this, this,view);
        handleClickThrottled(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
