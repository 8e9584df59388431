/*
 * Closes CallDialog when its cancel button is tapped, without notifying the call listener, and
 * ignores repeated taps within a configured interval. onClick wraps the view in an AspectJ join
 * point built from a static part made once in the class initializer, and passes it to
 * dismissOnCancelAround with the singleton AspectClickUtils aspect. The click state kept in that
 * aspect is shared with the other click listeners here, so the last tap on any of them counts
 * toward the interval.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {

    /**
     * Created once in the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final CallDialog dialog;

    static {
        initStaticPart();
    }

    CancelClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    // 初始化 onClick 的切点静态信息
    private static void initStaticPart() {
        // These strings only describe the join point; nothing below depends on them.
        Factory factory = new Factory("CallDialog.java", CancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallDialog$2", "android.view.View", "v", "",
                        "void"), 85);
    }

    /**
     * Only dismisses; OnCallActionListener is never told about a cancel.
     */
    private static final void dismissOnCancel(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // 防重复点击：点击间隔内的重复点击被忽略
    private static final void dismissOnCancelAround(CancelClickListener listener, View view, JoinPoint joinPoint,
                                                    AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables the filter, the tap dismisses at once and the click state
            // stays as it was.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissOnCancel(listener, view, proceedingJoinPoint);
                return;
            }
            // Reads back the view that onClick placed in the join point.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a previous view on record, only a tap on that same view within the interval is
            // dropped. With a 300 ms interval, taps at 0, 200 and 400 ms on one view dismiss only
            // on the first, because each dropped tap resets the time.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                // With no previous view, the time check alone decides.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap records itself and reloads the interval and checker from
            // ClickConfig.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
            // A missing checker lets the tap through; a checker that refuses the view leaves the
            // dialog open.
            if (AspectClickUtils.getClickChecker(aspect) == null) {
                dismissOnCancel(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                dismissOnCancel(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed, so a failure leaves no further effect on the
            // click.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The same view becomes the join point's only argument, which the around method reads
        // back.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        dismissOnCancelAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
