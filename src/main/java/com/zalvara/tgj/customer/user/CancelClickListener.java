/*
 * Handles the cancel button of the birthday picker layout, calling only f on the activity's
 * birthdayPicker once the repeat-click guard lets the tap through. PickerLayoutListener constructs
 * it, and it reaches the activity only through that listener. onClick packs the view into an
 * AspectJ join point for aroundClick, which shares its last view, time and interval with every
 * other listener through the AspectClickUtils instance.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {

    /**
     * Join point description prepared once in the static block.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final PickerLayoutListener layoutListener;

    static {
        initStaticPart();
    }

    CancelClickListener(PickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performCancelClick(CancelClickListener listener, View view, JoinPoint joinPoint) {
        // Unlike ConfirmClickListener, y is not called here before f.
        listener.layoutListener.activity.birthdayPicker.dismiss();
    }

    // Woven click advice: skips repeated clicks within the configured interval
    private static final void aroundClick(CancelClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig lets every cancel tap through with no bookkeeping.
            if (!ClickConfig.getInstance().isEnabled()) {
                performCancelClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A remembered view blocks only its own repeats inside the interval; with no view
            // remembered, every tap inside it is blocked. Each blocked tap pushes the last time
            // forward, so tapping cancel at 0, 300 and 700 ms with a 500 ms interval runs the
            // action once.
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
            // The accepted tap's view and time become the reference, and the interval and filter
            // are read fresh from ClickConfig.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performCancelClick(listener, view, proceedingJoinPoint);
                return;
            }
            // A configured filter makes the final decision through allowClick.
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                performCancelClick(listener, view, proceedingJoinPoint);
            }
        }
        catch (Throwable throwable) {
            // Exceptions are printed and not propagated to the view system.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory localFactory = new Factory("UserInfoEditActivity.java", CancelClickListener.class);
        clickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.user.UserInfoEditActivity$8$2", "android.view.View", "v", "", "void"), 606);
    }
}
