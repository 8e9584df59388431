/*
 * Closes CallDialog when the area around its panel is tapped, and drops repeated taps that arrive
 * within a configured interval. onClick builds an AspectJ join point from a static part made once
 * in the class initializer, and passes it with the singleton AspectClickUtils aspect to
 * dismissOnRootClickAround. That method decides from the last view, last time, interval and
 * checker kept in the shared aspect whether to call dismissOnRootClick, and it updates that state
 * either way.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissRootClickListener implements View.OnClickListener {

    /**
     * Built once by the static block and reused for every tap.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final CallDialog dialog;

    static {
        initStaticPart();
    }

    DismissRootClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    // 初始化 onClick 的切点静态信息
    private static void initStaticPart() {
        // The label strings here do not affect the filtering or the dismissal.
        Factory factory = new Factory("CallDialog.java", DismissRootClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallDialog$3", "android.view.View", "v", "",
                        "void"), 91);
    }

    /**
     * A plain dismiss, with no listener call.
     */
    private static final void dismissOnRootClick(DismissRootClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // 防重复点击：点击间隔内的重复点击被忽略
    private static final void dismissOnRootClickAround(DismissRootClickListener listener, View view, JoinPoint joinPoint,
                                                       AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled filter in ClickConfig lets every tap through without recording anything.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissOnRootClick(listener, view, proceedingJoinPoint);
                return;
            }
            // The first join point argument is the view that onClick received.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A previous view blocks only a repeated tap on itself within the interval. With a 400
            // ms interval and the last tap at 5000 ms, a tap on the same view at 5100 ms is
            // dropped and pushes the last time to 5100.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                // With no previous view, a tap inside the interval after the last recorded time is
                // dropped and resets that time.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap is stored as the reference, and the interval and checker are re-read
            // from ClickConfig for the next tap.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
            // With no checker the tap dismisses; otherwise it dismisses only if canClick accepts
            // the view.
            if (AspectClickUtils.getClickChecker(aspect) == null) {
                dismissOnRootClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                dismissOnRootClick(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any throwable is printed and stops the handling of this tap.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // This object serves as both this and target, and v is the join point's single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        dismissOnRootClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
