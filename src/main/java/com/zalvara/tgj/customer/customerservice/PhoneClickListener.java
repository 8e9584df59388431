/*
 * Handles taps on the phone row. onClick wraps each tap in an AspectJ join point and hands it,
 * with the shared AspectClickUtils instance, to interceptClick. That method decides whether the
 * tap counts and, if it does, runs onPhoneClicked to open the call dialog. Throttling state (last
 * view, last time, interval, filter) lives in the shared instance, not in the listener, and the
 * static join-point part is built once when the class loads.
 */
package com.zalvara.tgj.customer.customerservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhoneClickListener implements View.OnClickListener {

    final CustomerServiceActivity activity;

    private static JoinPoint.StaticPart onClickStaticPart;

    PhoneClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    private static final void onPhoneClicked(PhoneClickListener proxy, View view, JoinPoint joinPoint) {
        // Reads the row's text at tap time, so the dialog gets whatever showCustomService last
        // displayed.
        proxy.activity.showCallDialog(proxy.activity.phoneNumberTv.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // This listener is both this and target, and v is the only argument; interceptClick reads
        // it back as args[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        interceptClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(PhoneClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // A view other than the last accepted one passes at once; the same view, or none
                // recorded, must wait getClickCount milliseconds. With 500 and the last accepted
                // tap on this row at 1000, a tap at 1400 is dropped (400 < 500) and one at 1500
                // passes.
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
                    // Interval and filter are reloaded from ClickConfig on every accepted tap, so
                    // a config change takes effect from the next tap.
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        onPhoneClicked(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        onPhoneClicked(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        // The filter rejected the view, but the view and time were already
                        // recorded above, so this tap still counts against the next one.
                        return;
                    }

                }
                // A dropped tap restarts the clock, so steady rapid tapping keeps being dropped.
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;

            }
            // With throttling disabled the action runs on every tap.
            onPhoneClicked(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", PhoneClickListener.class);
        // The static part describes the intercepted onClick by kind and signature; it only
        // supplies metadata for the join points built in onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$1", "android.view.View", "v", "", "void"), 80);
    }

    static {
        initStaticPart();
    }
}
