/*
 * Handles taps on the protocol checkbox image, flipping the activity's isProtocolChecked flag
 * together with its icon. onClick wraps each tap in an AspectJ join point, built from a static
 * part prepared at class load, and hands it to aroundClick. When ClickConfig is enabled,
 * aroundClick drops repeat taps that arrive too soon and consults an optional view filter before
 * toggling; otherwise it toggles directly.
 */
package com.zalvara.tgj.home.find.business.become;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProtocolCheckListener implements View.OnClickListener{

    /**
     * Static description of the onClick execution, set once by the static initializer and shared
     * by every instance.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BecomeBusinessActivity activity;

    ProtocolCheckListener(BecomeBusinessActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BecomeBusinessActivity.java", ProtocolCheckListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.become.BecomeBusinessActivity$1", "android.view.View", "v", "", "void"), 94);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, and the tapped view as its
        // only argument, which aroundClick reads back.
        JoinPoint proceedingJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ProtocolCheckListener.aroundClick(this, v, proceedingJoinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) proceedingJoinPoint);
    }

    /**
     * Sets the icon and the flag together so the image always matches the value JoinClickListener
     * submits.
     */
    private static final void toggleProtocol(ProtocolCheckListener protocolCheckListener, View view, JoinPoint point) {
        if (!protocolCheckListener.activity.isProtocolChecked){
            protocolCheckListener.activity.protocolCheck.setImageResource(R.drawable.protocol_select);
            protocolCheckListener.activity.isProtocolChecked = true;
        }else {
            protocolCheckListener.activity.protocolCheck.setImageResource(R.drawable.protocol_unselect);
            protocolCheckListener.activity.isProtocolChecked = false;
        }
    }

    private static final void aroundClick(ProtocolCheckListener listener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()){
                toggleProtocol(listener, view, point);
            }else {
                final View clickedView = (View)proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null){
                    // getClickCount is compared with elapsed milliseconds. With a stored value of
                    // 500 and a last accepted tap at 1000, a tap at 1300 on the same view is
                    // dropped and moves the last time to 1300, so steady rapid tapping keeps
                    // extending the block.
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
                // A tap on a different view passes both checks. The accepted view and time are
                // recorded, and the interval and filter are reloaded from ClickConfig, so a
                // configuration change applies from the next tap.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                // No filter means every accepted tap toggles; a filter that rejects the view
                // consumes the tap without toggling.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null){
                    toggleProtocol(listener, view, point);
                }else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    toggleProtocol(listener, view, point);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the throttle or the toggle is printed and swallowed, so onClick
            // never throws.
            e.printStackTrace();
        }
    }
}
