/*
 * Click listener for the dialog's root layout that dismisses the dialog, with a repeat-click
 * filter in front. onClick builds a join point from the static part created once in the static
 * block and passes it to onClickAround. That method checks the shared ClickAspect state (last
 * view, last time, interval, filter) against ClickConfig before running onClickBody. The timing
 * state comes from ClickAspect.aspectOf(), so it is shared with the close button's listener.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;

class RootClickListener implements View.OnClickListener {
    /**
     * Created once in the static block; every click reuses it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * The dialog that onClickBody dismisses.
     */
    final CheckStarDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a CheckStarDialog.
     */
    private View.OnClickListener otherDialogListener;

    static {
        initStaticPart();
    }

    RootClickListener(CheckStarDialog dialog) {
        this.dialog = dialog;
    }

    RootClickListener(ChooseDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForChooseDialog(dialog);
    }

    RootClickListener(GenderSelectDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForGenderSelectDialog(dialog);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CheckStarDialog.java", RootClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CheckStarDialog$2",
                        "android.view.View", "v", "", "void"), 78);
    }

    private static final void onClickBody(RootClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Drops repeated clicks that come within the configured interval, then runs the click body
    private static final void onClickAround(RootClickListener listener, View view, JoinPoint joinPoint,
                                            ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the click runs straight away and leaves the timing
            // state untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Taken from the join point's first argument, which is the view passed to onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (ClickAspect.getLastView(aspect) != null) {
                // Example: with a stored interval of 500, a second click on the same view 300 ms
                // later is dropped and the time reset to now, so quick repeated taps never get
                // through.
                if (ClickAspect.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                // When no view has been remembered, any click within the interval is dropped,
                // regardless of which view was hit.
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted click is recorded. Interval and filter are re-read from ClickConfig, so
            // the values read here govern the next click.
            ClickAspect.setLastView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // With no filter, every accepted click runs; with one, only views it accepts run,
            // though the time is recorded either way.
            if (ClickAspect.getFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (ClickAspect.getFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Every Throwable, including one thrown by dismiss, is printed and swallowed, so the
            // listener never throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (otherDialogListener != null) {
            otherDialogListener.onClick(view);
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAround(this, view, joinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /*
     * Closes a ChooseDialog when its root layout is tapped, using the same repeat-click gate as
     * CancelClickListener. The record of the last clicked view and time comes from AspectClickUtils,
     * and the interval and filter come from ClickConfig. With ClickConfig disabled, every tap
     * dismisses.
     */
    private static final class ForChooseDialog implements View.OnClickListener {
        final ChooseDialog chooseDialog;

        ForChooseDialog(ChooseDialog chooseDialog) {
            this.chooseDialog = chooseDialog;
        }

        // 防重复点击：间隔内的重复点击被忽略
        @Override
        public void onClick(View view) {
            AspectClickUtils singleClick = AspectClickUtils.getInstance();
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissDialog();
                    return;
                }

                if (AspectClickUtils.getClickedView(singleClick) != null) {
                    // A repeat means the same view within the stored interval. For example, with 800
                    // ms, taps at 2000 and 2500 leave the second ignored and move the time to 2500. A
                    // third tap at 3200 is then also ignored (700 < 800).
                    if (AspectClickUtils.getClickedView(singleClick) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {//判定是方法否重复点击
                        //如果频繁点击，刷新一下重制时间
                        AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                        return;
                    }
                } else {//尚无记录的控件时，点击时间间隔很短也不允许点击
                    // With no view recorded, only elapsed time matters, so any tap inside the interval
                    // is dropped.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {
                        //如果频繁点击，刷新一下重制时间
                        AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                        return;
                    }
                }
                AspectClickUtils.setClickedView(singleClick, view);//保存点击的控件
                AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());//记录最后的点击事件

                // The values loaded here apply to the next click, not the one being handled.
                AspectClickUtils.setClickCount(singleClick, ClickConfig.getInstance().getInterval());//设置时间间隔
                AspectClickUtils.setFilter(singleClick, ClickConfig.getInstance().getFilter());//设置控件过滤事件

                if (AspectClickUtils.getFilter(singleClick) == null) {
                    dismissDialog();
                    return;
                }
                //如果过滤器存在
                if (AspectClickUtils.getFilter(singleClick).accept(view)) {
                    dismissDialog();
                }
            } catch (Throwable e) {
                // Errors are printed and dropped, so a failing dismiss does not propagate out of
                // onClick.
                e.printStackTrace();
            }
        }

        private  void dismissDialog () {
            chooseDialog.dismiss();
        }
    }

    /*
     * Treats a tap on GenderSelectDialog's root layout as a cancel: after the shared debounce check it
     * reports choice 3 to the dialog's callback and dismisses the dialog. onClick feeds onClickAround,
     * which checks ClickConfig and the timing state from AspectClickUtils.aspectOf() before
     * onClickBody runs. Because the cancel button reports the same 3, the callback cannot tell the two
     * apart.
     */
    /**
     * 点击根布局，按取消处理
     */
    private static final class ForGenderSelectDialog implements View.OnClickListener {
        /**
         * Filled in once by the static block at class load, before any instance exists.
         */
        private static JoinPoint.StaticPart staticPart;

        final GenderSelectDialog dialog;

        static {
            initStaticPart();
        }

        ForGenderSelectDialog(GenderSelectDialog dialog) {
            this.dialog = dialog;
        }

        private static void initStaticPart() {
            Factory factory = new Factory("GenderSelectDialog.java", ForGenderSelectDialog.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.GenderSelectDialog$4", "android.view.View", "v",
                            "", "void"), 89);
        }

        private static final void onClickBody(ForGenderSelectDialog listener, View v, JoinPoint joinPoint) {
            if (listener.dialog.callback != null) {
                // Same value as CancelClickListener, so callers handle a root tap exactly like the
                // cancel button.
                listener.dialog.callback.onGenderSelected(3);
            }
            listener.dialog.dismiss();
        }

        // 防抖：同一视图在间隔时间内的重复点击会被忽略
        private static final void onClickAround(ForGenderSelectDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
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
}
