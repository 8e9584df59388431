/*
 * Dismisses an AddressTypeSelectDialog when its background is tapped, but drops repeated taps that
 * arrive within a configured interval. onClick builds an AspectJ join point from a static part
 * made once in the class initializer. It hands that join point, with the singleton
 * AspectClickUtils aspect, to dismissOnClickAround. That method reads and updates the last view,
 * last time, interval and checker held in the aspect, which the other click listeners here share,
 * and it reaches dismissOnClick only for an accepted tap.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {

    /**
     * Set once in the static block and reused for every join point that this class creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final AddressTypeSelectDialog dialog;

    static {
        initStaticPart();
    }

    DismissClickListener(AddressTypeSelectDialog dialog) {
        this.dialog = dialog;
    }

    // 初始化 onClick 的切点静态信息
    private static void initStaticPart() {
        // These descriptor strings only label the join point; the filter below uses nothing from
        // the join point except its view argument.
        Factory factory = new Factory("BottomTypeSelectDialog.java", DismissClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.BottomTypeSelectDialog$1", "android.view.View",
                        "v", "", "void"), 68);
    }

    private static final void dismissOnClick(
            DismissClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // 防重复点击：点击间隔内的重复点击被忽略
    private static final void dismissOnClickAround(DismissClickListener listener, View view, JoinPoint joinPoint,
                                                   AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the filter turned off in ClickConfig, every tap dismisses at once and no click
            // state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissOnClick(listener, view, proceedingJoinPoint);
                return;
            }
            // This is the view that onClick passed to makeJP as the join point's only argument.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a previous view on record, a tap is dropped only when it is on the same view
            // within the interval. For example, with a 500 ms interval and the last tap at 1000
            // ms, a tap on the same view at 1300 ms is dropped and moves the last time to 1300, so
            // a tap at 1700 ms is dropped too.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                // With no previous view on record, any tap within the interval after the last
                // recorded time is dropped.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap records itself and refreshes the interval and checker from
            // ClickConfig, so a changed interval applies from the next tap onward.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
            // With no checker the tap dismisses; with a checker, canClick decides.
            if (AspectClickUtils.getClickChecker(aspect) == null) {
                dismissOnClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                dismissOnClick(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Anything thrown, including from dismiss, is printed and not passed back to the view
            // system.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is both this and the target of the join point, and v is its only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        dismissOnClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
