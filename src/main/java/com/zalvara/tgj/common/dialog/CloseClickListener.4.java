/*
 * Closes UploadPictureDialog when its root layout is tapped, after the debounce check shared with
 * the other dialog listeners, and reports nothing to confirmListener. onClick hands the click to
 * onClickAround, which consults ClickConfig and the timing state from AspectClickUtils.aspectOf()
 * before letting onClickBody dismiss the dialog.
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
 * 点击根布局关闭对话框
 */
class CloseClickListener implements View.OnClickListener {

    /**
     * Assigned once by the static block when the class loads; onClick relies on it being set.
     */
    private static JoinPoint.StaticPart staticPart;

    final UploadPictureDialog dialog;

    static {
        initStaticPart();
    }

    CloseClickListener(UploadPictureDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UploadPictureDialog.java", CloseClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.UploadPictureDialog$1", "android.view.View", "v",
                        "", "void"), 68);
    }

    /**
     * Only dismisses; no listener is called, so a close cannot be told apart from never
     * confirming.
     */
    private static final void onClickBody(CloseClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // 防抖：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickAround(CloseClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // Disabled debouncing sends the tap straight to the body, bypassing all timing state.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // Element 0 of proceedingJoinPoint.getArgs(), cast to View, is the view compared with the
            // stored one.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                // Example with a 300 ms interval and this root stored at 5000: a second tap at
                // 5200 is dropped and the time becomes 5200, while a tap at 5600 passes. A tap on
                // the confirm view at 5200 passes, since a stored view blocks only repeats on
                // itself.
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
            // Stored before the filter check, so even a click the filter refuses resets the
            // interval.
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
            // Any error during the check or the dismiss is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
