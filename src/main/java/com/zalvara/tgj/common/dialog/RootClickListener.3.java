/*
 * Treats a tap on GenderSelectDialog's root layout as a cancel: after the shared debounce check it
 * reports choice 3 to the dialog's callback and dismisses the dialog. onClick feeds onClickAround,
 * which checks ClickConfig and the timing state from AspectClickUtils.aspectOf() before
 * onClickBody runs. Because the cancel button reports the same 3, the callback cannot tell the two
 * apart.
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
 * 点击根布局，按取消处理
 */
class RootClickListener implements View.OnClickListener {
    /**
     * Filled in once by the static block at class load, before any instance exists.
     */
    private static JoinPoint.StaticPart staticPart;

    final GenderSelectDialog dialog;

    static {
        initStaticPart();
    }

    RootClickListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GenderSelectDialog.java", RootClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.GenderSelectDialog$4", "android.view.View", "v",
                        "", "void"), 89);
    }

    private static final void onClickBody(RootClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.callback != null) {
            // Same value as CancelClickListener, so callers handle a root tap exactly like the
            // cancel button.
            listener.dialog.callback.onGenderSelected(3);
        }
        listener.dialog.dismiss();
    }

    // 防抖：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickAround(RootClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables debouncing, every root tap reaches the body at once and
            // the stored view and time stay untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // The view compared below comes from proceedingJoinPoint.getArgs() at index 0, not from the
            // v parameter.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A stored last view means only repeats on that same view within the interval are
            // dropped; before any view is stored, every click within the interval is dropped
            // instead.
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
            // Interval and filter are refreshed from ClickConfig only on an accepted click, so a
            // changed interval first applies to the click after the next accepted one.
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
        // Every root tap goes through onClickAround; nothing calls onClickBody directly from here.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
