/*
 * Handles the confirm button of the birthday picker layout. After the shared repeat-click guard
 * accepts a tap, it calls returnData and then dismiss on the activity's birthdayPicker. PickerLayoutListener
 * creates it and is its only route to the activity; onClick wraps the view in an AspectJ join
 * point, and aroundClick applies the last-view and last-time checks stored on the AspectClickUtils
 * instance.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {

    /**
     * Created once by the static initializer and reused for every tap.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    /**
     * Gives access to the activity, and through it to birthdayPicker.
     */
    final PickerLayoutListener layoutListener;

    static {
        initStaticPart();
    }

    ConfirmClickListener(PickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performConfirmClick(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // y runs before f; CancelClickListener calls only f.
        listener.layoutListener.activity.birthdayPicker.returnData();
        listener.layoutListener.activity.birthdayPicker.dismiss();
    }

    // Woven click advice: skips repeated clicks within the configured interval
    private static final void aroundClick(ConfirmClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // If the guard is turned off in ClickConfig, every confirm tap goes straight to the
            // action.
            if (!ClickConfig.getInstance().isEnabled()) {
                performConfirmClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, only the same view tapped again inside the interval is
            // refused. Otherwise any tap inside the interval is refused. A refused tap restarts
            // the timing, so a quick double tap on confirm runs the action once.
            if (AspectClickUtils.getLastView(aspect) != null) {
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
            // The interval and filter saved here are the ones the next tap is judged by.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performConfirmClick(listener, view, proceedingJoinPoint);
                return;
            }
            // When a filter exists, the tap runs only if allowClick accepts the view.
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                performConfirmClick(listener, view, proceedingJoinPoint);
            }
        }
        catch (Throwable throwable) {
            // Any throw from the picker calls is printed and ends the click.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory localFactory = new Factory("UserInfoEditActivity.java", ConfirmClickListener.class);
        clickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.user.UserInfoEditActivity$8$1", "android.view.View", "v", "", "void"), 599);
    }
}
