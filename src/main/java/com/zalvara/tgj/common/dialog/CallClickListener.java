/*
 * Handles a tap on CallDialog's call button. It tells the dialog's OnCallActionListener (action 1)
 * and then dismisses the dialog, but it drops repeated taps that arrive within a configured
 * interval. onClick builds an AspectJ join point from a static part made once in the class
 * initializer. It passes that join point, with the singleton AspectClickUtils aspect, to
 * dismissAfterCallAround. That method keeps the last view, last time, interval and checker in the
 * aspect, which the other listeners here share, so a recent tap on another listener's view can
 * also block this one.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallClickListener implements View.OnClickListener {

    /**
     * Set once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final CallDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a CallDialog.
     */
    private View.OnClickListener otherDialogListener;

    static {
        initStaticPart();
    }

    CallClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    CallClickListener(DeleteCommentDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForDeleteCommentDialog(dialog);
    }

    // 初始化 onClick 的切点静态信息
    private static void initStaticPart() {
        // The descriptor strings only label the join point; the filter reads nothing from it
        // except the view argument.
        Factory factory = new Factory("CallDialog.java", CallClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallDialog$1", "android.view.View", "v", "",
                        "void"), 60);
    }

    /**
     * The listener is told before the dialog closes; when none is set, the tap only dismisses.
     */
    private static final void dismissAfterCall(CallClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.dialog.callActionListener != null) {
            listener.dialog.callActionListener.onCallAction(1);
        }
        listener.dialog.dismiss();
    }

    // 防重复点击：点击间隔内的重复点击被忽略
    private static final void dismissAfterCallAround(CallClickListener listener, View view, JoinPoint joinPoint,
                                                     AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the filter switched off in ClickConfig, every tap goes straight through and no
            // click state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissAfterCall(listener, view, proceedingJoinPoint);
                return;
            }
            // The view that onClick put into the join point as its only argument.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A known previous view blocks only a tap on that same view within the interval. With
            // a 500 ms interval and the last tap at 2000 ms, a tap at 2200 ms is dropped and
            // resets the time to 2200, so a tap at 2650 ms is dropped as well.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                // With no previous view, any tap too soon after the last recorded time is dropped.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap becomes the new reference, and the interval and checker are
            // refreshed from ClickConfig for the following taps.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
            // With no checker the tap proceeds; otherwise canClick decides, and a refusal does
            // nothing.
            if (AspectClickUtils.getClickChecker(aspect) == null) {
                dismissAfterCall(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                dismissAfterCall(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // A throwable from the filter or from the listener is printed and not passed on.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (otherDialogListener != null) {
            otherDialogListener.onClick(v);
            return;
        }
        // The view passed to onClick becomes the join point's only argument, and this object is
        // both its this and its target.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        dismissAfterCallAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /*
     * Handles the phone button of DeleteCommentDialog: reports action 1 to its CallListener when one
     * is set, then always dismisses the dialog.
     */
    private static final class ForDeleteCommentDialog implements View.OnClickListener {
        final DeleteCommentDialog dialog;

        ForDeleteCommentDialog(DeleteCommentDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (this.dialog.callback != null) {
                this.dialog.callback.onCall(1);
            }
            this.dialog.dismiss();
        }
    }
}
