/*
 * Handles a tap on GenderSelectDialog's gallery button with the same debounce flow as
 * TakePhotoClickListener; a click that passes reports choice 2 to the dialog's callback and then
 * dismisses the dialog. Timing state comes through AspectClickUtils.aspectOf() and settings from
 * ClickConfig, and onClick routes every click through onClickAround before onClickBody can run.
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
 * 相册按钮的点击事件
 */
class GalleryClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads, by the static block below, so it is already set when the
     * first onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart staticPart;

    final GenderSelectDialog dialog;

    static {
        initStaticPart();
    }

    GalleryClickListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GenderSelectDialog.java", GalleryClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.GenderSelectDialog$2", "android.view.View", "v",
                        "", "void"), 69);
    }

    private static final void onClickBody(GalleryClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.callback != null) {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            listener.dialog.callback.onGenderSelected(2);
        }
        listener.dialog.dismiss();
    }

    // 防抖：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickAround(GalleryClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // The first element of proceedingJoinPoint.getArgs(), cast to View, is what gets compared
            // with the stored last view; the v parameter is not used for that.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // Before any view has been stored, every click within the interval of the stored
                // time is dropped, whichever view it hits, and the time is moved forward each
                // time.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter configured, every click that passes the timing check runs the body.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, including one from the callback or dismiss, ends here and is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
