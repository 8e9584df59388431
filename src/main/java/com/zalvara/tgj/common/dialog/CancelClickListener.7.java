/*
 * Handles a tap on GenderSelectDialog's cancel button, reporting choice 3 to the dialog's callback
 * and dismissing the dialog once the click passes the shared debounce check. The flow matches the
 * other dialog listeners: onClick, then onClickAround deciding from AspectClickUtils and
 * ClickConfig state, then onClickBody.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 取消按钮的点击事件
 */
class CancelClickListener implements View.OnClickListener {
    /**
     * Set only by the static block, once per class load; every onClick reuses it.
     */
    private static JoinPoint.StaticPart staticPart;

    final GenderSelectDialog dialog;

    static {
        initStaticPart();
    }

    CancelClickListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GenderSelectDialog.java", CancelClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.GenderSelectDialog$3", "android.view.View", "v",
                        "", "void"), 80);
    }

    private static final void onClickBody(CancelClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.callback != null) {
            // 3 is the value the listener interface uses for cancel; RootClickListener sends the
            // same value.
            listener.dialog.callback.onGenderSelected(3);
        }
        listener.dialog.dismiss();
    }

    // 防抖：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickAround(CancelClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Logged for every click, including ones the debounce later drops, since it runs before
        // any check.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // Taken from proceedingJoinPoint.getArgs() at index 0 and cast to View; a non-View there
            // would throw inside the try and be caught below.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    // Dropping a click still refreshes the stored time, so steady repeated tapping
                    // on one view keeps being ignored until a pause longer than the interval.
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // No filter means no extra condition; otherwise canClick on the clicked view has the
            // final say, and a false answer silently drops the click.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed, so a failing callback leaves the dialog showing
            // without any error reaching the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
