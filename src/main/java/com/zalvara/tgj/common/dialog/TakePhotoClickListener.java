/*
 * Handles a tap on GenderSelectDialog's take-photo button: after a debounce check it reports
 * choice 1 to the dialog's callback and dismisses the dialog. onClick passes staticPart, the
 * listener and the clicked view to Factory.makeJP and hands the result to onClickAround. onClickAround uses
 * timing state read through AspectClickUtils.aspectOf() and settings from ClickConfig to decide
 * whether onClickBody runs.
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
 * 拍照按钮的点击事件
 */
class TakePhotoClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    final GenderSelectDialog dialog;

    static {
        initStaticPart();
    }

    TakePhotoClickListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GenderSelectDialog.java", TakePhotoClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.GenderSelectDialog$1", "android.view.View", "v",
                        "", "void"), 58);
    }

    /**
     * If the callback throws, dismiss is skipped; onClickAround catches and prints the error, so
     * it never leaves onClick.
     */
    private static final void onClickBody(TakePhotoClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.callback != null) {
            listener.dialog.callback.onGenderSelected(1);
        }
        listener.dialog.dismiss();
    }

    // 防抖：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickAround(TakePhotoClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With debouncing switched off in ClickConfig, the click goes straight to the body and
            // no timing state is read or written.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                // Example with a 500 ms interval: after an accepted click at 1000, another tap on
                // the same view at 1300 is dropped and moves the stored time to 1300. A tap at
                // 1700 is therefore dropped too, while one at 2300 passes. A different view is
                // never blocked on this branch.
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
            // View and time are stored before the filter runs, so a click the filter rejects still
            // starts a new interval. The interval and filter read here only take effect from the
            // next click.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
