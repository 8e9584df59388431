/*
 * Handles the positive button of UploadCheckListDialog. Each click wraps the view in a join point
 * and passes it, with the shared AspectClickUtils state, to a fast-click filter. A click that
 * passes dismisses the dialog while allowing state loss and then reports true to resultListener.
 * The time, view, interval and filter fields are shared through AspectClickUtils.aspectOf() with
 * the other dialog listeners.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UploadCheckOkListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    UploadCheckOkListener(UploadCheckListDialog dialog) {
        this.dialog = dialog;
    }

    final UploadCheckListDialog dialog;

    private static void initStaticParts() {
        // Prepares the static join-point description once, at class load, for reuse on every
        // click.
        Factory factory = new Factory("UploadCheckListDialog.java", UploadCheckOkListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.UploadCheckListDialog$1",
                        "android.view.View", "v", "", "void"), 80);
    }

    /**
     * 快速点击拦截
     */
    private void aroundClick(AspectClickUtils aspect, final ProceedingJoinPoint joinPoint) {
        // If ClickConfig is disabled, the click always dismisses and reports true. Otherwise it
        // must first pass the time check against the stored state.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // 未开启拦截时直接执行点击
            if (ClickConfig.getInstance().isEnabled()){

                View view = (View) joinPoint.getArgs()[0];
                // A remembered view blocks only repeat taps on itself within the interval. With
                // nothing remembered, any tap inside the interval is blocked.
                if(AspectClickUtils.getClickedView(aspect) != null){
                    if (AspectClickUtils.getClickedView(aspect) == view &&
                            System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        // Blocked taps update lastClickTime too. With a 1000 ms interval, taps at
                        // 0, 800 and 1500 ms let only the first through, because 1500 − 800 = 700
                        // is below 1000.
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
                AspectClickUtils.setClickedView(aspect, view);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                // Saves the current interval and filter; the next click is compared against these,
                // not against live ClickConfig values.
                AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
                if (null == AspectClickUtils.getFilter(aspect)) {
                    // Allowing state loss lets the dismissal go through even after the host has
                    // saved its state, where a plain dismiss would throw.
                    dialog.dismissAllowingStateLoss();
                    if (dialog.resultListener != null) {
                        dialog.resultListener.onResult(true);
                    }
                    return;
                }
                // A filter that rejects the view leaves the dialog open, and nothing is reported.
                if (AspectClickUtils.getFilter(aspect).accept(view)) {
                    dialog.dismissAllowingStateLoss();
                    if (dialog.resultListener != null) {
                        dialog.resultListener.onResult(true);
                    }
                }
            }else {
                dialog.dismissAllowingStateLoss();
                if (dialog.resultListener != null) {
                    dialog.resultListener.onResult(true);
                }
            }

        } catch (Throwable e) {
            // Failures are printed and swallowed, so resultListener may not be called for that
            // click.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
