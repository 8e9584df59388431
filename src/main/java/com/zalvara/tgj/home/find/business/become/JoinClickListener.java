/*
 * Handles taps on the join button by passing the form's phone, name, checkbox state and
 * verification code to the presenter's validateAndApply. The tap goes through the same join-point
 * wrapper and throttle as the other listeners on this screen. When ClickConfig is enabled, a quick
 * second tap on the button is dropped instead of submitting twice. Checking the inputs is left
 * entirely to the presenter.
 */
package com.zalvara.tgj.home.find.business.become;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JoinClickListener implements View.OnClickListener{

    /**
     * Built once in the static block; each tap combines it with this listener and the tapped view.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BecomeBusinessActivity activity;

    JoinClickListener(BecomeBusinessActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BecomeBusinessActivity.java", JoinClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.become.BecomeBusinessActivity$2", "android.view.View", "v", "", "void"), 108);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint proceedingJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        JoinClickListener.aroundClick(this, v, proceedingJoinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) proceedingJoinPoint);
    }

    /**
     * Reads the fields at tap time, so the values sent are whatever the form holds when the
     * throttle lets the tap through; the code's Editable is turned into a String by concatenation.
     */
    private static final void submitJoin(JoinClickListener joinClickListener, View view, JoinPoint point) {
        joinClickListener.activity.presenter.validateAndApply(joinClickListener.activity.edPhoneNumber.getText().toString(), joinClickListener.activity.name.getText().toString(), joinClickListener.activity.isProtocolChecked, joinClickListener.activity.verificationNumber.getText()+"");
    }

    private static final void aroundClick(JoinClickListener listener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()){
                submitJoin(listener, view, point);
            }else {
                final View clickedView = (View)proceedingJoinPoint.getArgs()[0];
                // The first branch applies when no view has been recorded yet, the second when the
                // last accepted tap was on this same button; a tap on another view skips both.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null){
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
                // Time, interval and filter are stored before submitJoin runs, so a tap arriving
                // while the presenter is still working is measured against this moment.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null){
                    submitJoin(listener, view, point);
                }else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    submitJoin(listener, view, point);
                }
            }
        } catch (Throwable e) {
            // Exceptions from validateAndApply are printed here and never reach the view system.
            e.printStackTrace();
        }
    }
}
