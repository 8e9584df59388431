/*
 * Handles the OK button of EnterpriseTipDialog. Each click wraps the clicked view in a join point
 * and passes it to a fast-click filter. A click that gets through dismisses the dialog and then
 * calls its confirmListener. The filter state (last clicked view, last click time, interval and
 * filter) lives in the object returned by AspectClickUtils.aspectOf(), so every listener that uses
 * it shares that state.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EnterpriseTipOkListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Set once at construction; it is the fragment that this listener dismisses and notifies.
     */
    final  EnterpriseTipDialog dialog;

    static {
        initStaticParts();
    }

    EnterpriseTipOkListener(EnterpriseTipDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        // Builds the static join-point description once, when the class loads. Every onClick call
        // reuses it.
        Factory factory = new Factory("EnterpriseIdentiferTipDialog.java", EnterpriseTipOkListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.EnterpriseIdentiferTipDialog$1",
                        "android.view.View", "view", "", "void"), 89);
    }

    /**
     * 快速点击拦截
     */
    private void aroundClick(AspectClickUtils aspect, final ProceedingJoinPoint joinPoint) {
        // When ClickConfig is disabled, every click dismisses the dialog and confirms. When it is
        // enabled, a click close in time to the previous one is dropped before anything else
        // happens.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // 未开启拦截时直接执行点击
            if (ClickConfig.getInstance().isEnabled()){

                View view = (View) joinPoint.getArgs()[0];
                // If a view is remembered, only repeat taps on that same view within the interval
                // are dropped, and a tap on a different view passes at once. If no view is
                // remembered, any tap within the interval is dropped.
                if(AspectClickUtils.getClickedView(aspect) != null){
                    if (AspectClickUtils.getClickedView(aspect) == view &&
                            System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        // A dropped tap still moves lastClickTime forward, so steady tapping keeps
                        // extending the block. With a 500 ms interval: a tap at 0 passes, taps at
                        // 300 and 700 are dropped, and a tap at 1300 passes.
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
                // The interval is stored in the click-count slot. Because the checks above read
                // the value stored by the previous accepted click, a changed ClickConfig interval
                // takes effect one click later.
                AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
                // With no filter, every click that survives the time check counts. With a filter
                // that rejects the view, the dialog stays open.
                if (null == AspectClickUtils.getFilter(aspect)) {
                    dialog.dismiss();
                    if (dialog.confirmListener != null) {
                        dialog.confirmListener.onConfirm();
                    }
                    return;
                }
                if (AspectClickUtils.getFilter(aspect).accept(view)) {
                    dialog.dismiss();
                    if (dialog.confirmListener != null) {
                        dialog.confirmListener.onConfirm();
                    }
                }
            }else {
                dialog.dismiss();
                if (dialog.confirmListener != null) {
                    dialog.confirmListener.onConfirm();
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing argument, is printed and swallowed, so the click then
            // has no further effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        aroundClick(AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
