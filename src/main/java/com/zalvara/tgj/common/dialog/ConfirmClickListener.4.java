/*
 * Handles a tap on UploadPictureDialog's confirm view: when the debounce check lets it through, it
 * calls the dialog's confirmListener with true and then dismisses the dialog. The path is onClick,
 * then onClickAround deciding from ClickConfig and the AspectClickUtils state, then onClickBody.
 * It shares that flow with CloseClickListener and the GenderSelectDialog listeners.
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
 * 点击确认按钮
 */
class ConfirmClickListener implements View.OnClickListener {
    /**
     * Created once in the static block at class load and reused for every click.
     */
    private static JoinPoint.StaticPart staticPart;

    final UploadPictureDialog dialog;

    static {
        initStaticPart();
    }

    ConfirmClickListener(UploadPictureDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UploadPictureDialog.java", ConfirmClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.UploadPictureDialog$2", "android.view.View", "v",
                        "", "void"), 74);
    }

    private static final void onClickBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.confirmListener != null) {
            // Always true; this dialog has no path that reports false.
            listener.dialog.confirmListener.onConfirm(true);
        }
        // Runs after the listener returns; if the listener throws, the dialog stays open and the
        // error is caught in onClickAround.
        listener.dialog.dismiss();
    }

    // 防抖：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickAround(ConfirmClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With debouncing off in ClickConfig, every tap confirms, so a fast double tap may
            // call onConfirm twice before the dismiss takes effect.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a stored view, only repeats on that same view inside the interval are dropped.
            // Before any view is stored, any tap within the interval of the stored time is
            // dropped. Either way the stored time moves to now.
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
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter lets every timing-approved tap through; otherwise canClick on the
            // clicked view must return true.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Catches everything, including failures from the confirm listener, and only prints
            // them.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
