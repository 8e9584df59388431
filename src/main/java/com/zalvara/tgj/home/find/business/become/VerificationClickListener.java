/*
 * Handles taps on the send-code label by asking the presenter to send a code to the phone number
 * currently typed. It shares the join-point wrapper and throttle logic with the other listeners on
 * this screen. The label is disabled only once onVerificationCodeRequested starts the countdown,
 * so until then the throttle is what stops fast taps from sending repeatedly.
 */
package com.zalvara.tgj.home.find.business.become;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VerificationClickListener implements View.OnClickListener{

    /**
     * Prepared once by initJoinPoint during class loading, before any instance can handle a tap.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BecomeBusinessActivity activity;

    VerificationClickListener(BecomeBusinessActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BecomeBusinessActivity.java", VerificationClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.become.BecomeBusinessActivity$3", "android.view.View", "v", "", "void"), 119);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint proceedingJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        VerificationClickListener.aroundClick(this, v, proceedingJoinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) proceedingJoinPoint);
    }

    private static final void sendVerificationCode(VerificationClickListener listener, View view, JoinPoint point) {
        // The raw text is passed unchecked; an empty or malformed number is for the presenter to
        // handle.
        listener.activity.presenter.sendVerificationCode(listener.activity.edPhoneNumber.getText().toString());
    }

    private static final void aroundClick(VerificationClickListener listener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()){
                sendVerificationCode(listener, view, point);
            }else {
                // The tapped view is read back from the join point's arguments, matching the v
                // passed to onClick.
                final View clickedView = (View)proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null){
                    // For example, with an interval of 1000 stored and the last accepted tap 400
                    // ms ago on this label, the tap is dropped and the timer restarts from now.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                }else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView){
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                // The filter is taken fresh from ClickConfig on each accepted tap, replacing
                // whatever the previous tap stored.
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null){
                    sendVerificationCode(listener, view, point);
                }else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    sendVerificationCode(listener, view, point);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
