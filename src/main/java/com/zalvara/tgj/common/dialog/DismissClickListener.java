/*
 * Closes the machine list dialog when the dialog's root layout is tapped. These taps go through
 * the same repeat check as the other dialog buttons before dismissing. The descriptor in
 * joinPointPart is prepared once when the class loads, and onClick combines it with the tapped
 * view. onClickAdvice compares the view and time with the state stored on the AspectClickUtils
 * instance. It then applies the ClickConfig filter and dismisses only when the tap is accepted.
 * Taps on list rows are handled by the list's item listener instead.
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
     * Built once in the static block and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart joinPointPart;
    final MachineDialog dialog;

    static {
        initJoinPoint();
    }

    DismissClickListener(MachineDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPointPart = (factory = new Factory("MachineDialog.java", DismissClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineDialog$2", "android.view.View", "v", "",
                "void"), 96);
    }

    private static final void onClickBody(DismissClickListener listener, View view, JoinPoint joinPoint) {
        // Dismisses with state loss allowed so a late tap does not throw.
        listener.dialog.dismissAllowingStateLoss();
    }

    // 防止重复点击
    private static final void onClickAdvice(DismissClickListener listener, View view, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, each tap dismisses at once.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A tap on the recorded view inside the interval is dropped; a tap on another view
            // goes on to the recording step.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // Before any view has been recorded, only the elapsed time is compared with the
                // interval.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval loaded here applies to the next tap, not to this one.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // A filter that rejects the root view keeps the dialog open.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
