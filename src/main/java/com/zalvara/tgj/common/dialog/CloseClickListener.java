/*
 * Click listener for the dialog's close button that dismisses the dialog, with a repeat-click
 * filter in front. onClick builds a join point from the static part made once in the static block
 * and passes it to onClickAround. That method uses the shared ClickAspect state, meaning the last
 * view, the last time, the interval and the filter, together with ClickConfig, to decide whether
 * onClickBody runs. All listeners that use ClickAspect.aspectOf() share that timing state.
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

class CloseClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and reused by every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Package-private and final; the click body reads it to dismiss this dialog.
     */
    final CheckStarDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a CheckStarDialog.
     */
    private View.OnClickListener otherDialogListener;

    static {
        initStaticPart();
    }

    CloseClickListener(CheckStarDialog dialog) {
        this.dialog = dialog;
    }

    CloseClickListener(MachineDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForMachineDialog(dialog);
    }

    CloseClickListener(TipDialogFragment dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForTipDialogFragment(dialog);
    }

    CloseClickListener(UploadPictureDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForUploadPictureDialog(dialog);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CheckStarDialog.java", CloseClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CheckStarDialog$1",
                        "android.view.View", "v", "", "void"), 72);
    }

    private static final void onClickBody(CloseClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Drops repeated clicks that come within the configured interval, then runs the click body
    private static final void onClickAround(CloseClickListener listener, View view, JoinPoint joinPoint,
                                            ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With filtering off, every click runs at once and no timing is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // The join point's first argument is the view handed to onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (ClickAspect.getLastView(aspect) != null) {
                // Example: with a stored interval of 500 and the same view clicked again 200 ms
                // later, the click is dropped and the time moves to now, so steady tapping keeps
                // being dropped.
                if (ClickAspect.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                // With no remembered view, any click inside the interval is dropped, whichever
                // view it hits.
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // A click that passes is remembered. Interval and filter are then reloaded from
            // ClickConfig, so the next check uses the values read here.
            ClickAspect.setLastView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // A null filter accepts every click; otherwise the filter decides and a rejected click
            // does nothing, though its time was already recorded.
            if (ClickAspect.getFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (ClickAspect.getFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, including one from dismiss, is printed and swallowed, so a click
            // never throws out of the listener.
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
     * Closes the machine list dialog when its close icon is tapped. It drops taps that repeat too
     * quickly, using the same rules as the other dialog click listeners. onClick combines the
     * descriptor made once at class load with the clicked view and passes both to onClickAdvice.
     * onClickAdvice reads ClickConfig and the last view, time and interval stored on the
     * AspectClickUtils instance, and then calls onClickBody or skips the tap. Any throwable along the
     * way is printed and swallowed.
     */
    private static final class ForMachineDialog implements View.OnClickListener {
        /**
         * Set in the static block, so it is ready before the first click.
         */
        private static JoinPoint.StaticPart joinPointPart;
        final MachineDialog dialog;

        static {
            initJoinPoint();
        }

        ForMachineDialog(MachineDialog dialog) {
            this.dialog = dialog;
        }

        private static void initJoinPoint() {
            Factory factory;
            joinPointPart = (factory = new Factory("MachineDialog.java", ForMachineDialog.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineDialog$1", "android.view.View", "v", "",
                    "void"), 90);
        }

        private static final void onClickBody(ForMachineDialog listener, View view, JoinPoint joinPoint) {
            // Allowing state loss avoids an exception when the tap arrives after the host activity has
            // saved its state.
            listener.dialog.dismissAllowingStateLoss();
        }

        // 防止重复点击
        private static final void onClickAdvice(ForMachineDialog listener, View view, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the feature off, the dialog closes on every tap.
                if (!ClickConfig.getInstance().isEnabled()) {
                    onClickBody(listener, view, proceedingJoinPoint);
                    return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // Same view within the interval is ignored; another view is always let through.
                // Example: interval 800 ms, taps at 0 and 500 ms on this icon leave only the first.
                if (AspectClickUtils.getLastView(aspect) != null) {
                    if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                        // Moving the timestamp on a dropped tap extends the blocked window while
                        // tapping continues.
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getInterval(aspect)) {
                    // With no last view recorded, the check uses time alone.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                // Recording the view and time here makes this tap the reference point for the next
                // one.
                AspectClickUtils.setLastView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                // A missing filter counts as accept-all.
                if (AspectClickUtils.getClickFilter(aspect) == null) {
                    onClickBody(listener, view, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                    onClickBody(listener, view, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Swallowing keeps a failing dismiss from crashing the click dispatch.
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /*
     * Handles a tap on the tip dialog's root frame: once the tap passes the click throttle, it only
     * dismisses the dialog and does not call the OnCloseListener. The flow matches
     * DismissClickListener. onClick builds a join point from a per-class static part, and handleClick
     * reads the view from it and decides using ClickConfig and the shared state on
     * AspectClickUtils.aspectOf(). Because that state is shared, a tap on the root right after the
     * button counts as a different view and is not held back.
     */
    private static final class ForTipDialogFragment implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointInfo;
        final TipDialogFragment tipDialog;

        static {
            // Built once at class load and reused for every tap.
            initJoinPoint();
        }

        ForTipDialogFragment(TipDialogFragment tipDialog) {
            this.tipDialog = tipDialog;
        }

        private static void initJoinPoint() {
            Factory newJoinPoint =
                    new Factory("TipDialog.java", ForTipDialogFragment.class);
            joinPointInfo =
                    newJoinPoint.makeSJP(
                            "method-execution",
                            newJoinPoint.makeMethodSig(
                                    "1",
                                    "onClick",
                                    "com.zalvara.tgj.common.dialog.TipDialog$2",
                                    "android.view.View",
                                    "v",
                                    "",
                                    "void"),
                            87);
        }

        private static final void dismissDialog(ForTipDialogFragment closeClickListener, View view, JoinPoint joinPoint) {
            // Only dismisses; the OnCloseListener is left to the button path, while onDismiss still
            // runs the dismiss callback.
            closeClickListener.tipDialog.dismiss();
        }

        // Ignores repeated clicks on the same view within the configured interval
        private static final void handleClick(ForTipDialogFragment closeClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectOfViewClick, ProceedingJoinPoint proceedingJoinPoint) {
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With throttling switched off, the dialog is dismissed at once and the shared state
                // is left untouched.
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissDialog(closeClickListener, view, proceedingJoinPoint);
                    return;
                }
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectOfViewClick) != null) {
                    // A tap passes on a view change, or once the stored interval has elapsed; that
                    // interval is ClickConfig's, saved by setClickCount. Example with 300 ms, after an
                    // accepted tap at 5000: taps on the root at 5100 and 5350 are ignored, the second
                    // coming only 250 ms after the first. A tap at 5700 then dismisses.
                    if (AspectClickUtils.getClickedView(aspectOfViewClick) != targetView || System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfViewClick) >= AspectClickUtils.getClickCount(aspectOfViewClick)) {
                        AspectClickUtils.setClickedView(aspectOfViewClick, targetView);
                        AspectClickUtils.setLastClickTime(aspectOfViewClick, System.currentTimeMillis());
                        AspectClickUtils.setClickCount(aspectOfViewClick, ClickConfig.getInstance().getInterval());
                        AspectClickUtils.setFilter(aspectOfViewClick, ClickConfig.getInstance().getFilter());
                        // With no filter, every passing tap acts. Otherwise the filter decides, after
                        // view and time have already been saved.
                        if (AspectClickUtils.getFilter(aspectOfViewClick) == null) {
                            dismissDialog(closeClickListener, view, proceedingJoinPoint);
                            return;
                        } else if (AspectClickUtils.getFilter(aspectOfViewClick).accept(targetView)) {
                            dismissDialog(closeClickListener, view, proceedingJoinPoint);
                            return;
                        } else {
                            return;
                        }
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfViewClick) >= AspectClickUtils.getClickCount(aspectOfViewClick)) {
                    AspectClickUtils.setClickedView(aspectOfViewClick, targetView);
                    AspectClickUtils.setLastClickTime(aspectOfViewClick, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectOfViewClick, ClickConfig.getInstance().getInterval());
                    AspectClickUtils.setFilter(aspectOfViewClick, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectOfViewClick) == null) {
                        dismissDialog(closeClickListener, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectOfViewClick).accept(targetView)) {
                        dismissDialog(closeClickListener, view, proceedingJoinPoint);
                        return;
                    } else {
                        return;
                    }
                }
                // Only ignored taps get here, and each one pushes the window forward from this tap.
                AspectClickUtils.setLastClickTime(aspectOfViewClick, System.currentTimeMillis());
            } catch (Throwable throwable) {
                // Errors from the dismissal or the filter are printed and not rethrown.
                throwable.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // The view is passed in as the single argument that handleClick reads back.
            JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, v);
            handleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /*
     * Closes UploadPictureDialog when its root layout is tapped, after the debounce check shared with
     * the other dialog listeners, and reports nothing to confirmListener. onClick hands the click to
     * onClickAround, which consults ClickConfig and the timing state from AspectClickUtils.aspectOf()
     * before letting onClickBody dismiss the dialog.
     */
    /**
     * 点击根布局关闭对话框
     */
    private static final class ForUploadPictureDialog implements View.OnClickListener {

        /**
         * Assigned once by the static block when the class loads; onClick relies on it being set.
         */
        private static JoinPoint.StaticPart staticPart;

        final UploadPictureDialog dialog;

        static {
            initStaticPart();
        }

        ForUploadPictureDialog(UploadPictureDialog dialog) {
            this.dialog = dialog;
        }

        private static void initStaticPart() {
            Factory factory = new Factory("UploadPictureDialog.java", ForUploadPictureDialog.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.UploadPictureDialog$1", "android.view.View", "v",
                            "", "void"), 68);
        }

        /**
         * Only dismisses; no listener is called, so a close cannot be told apart from never
         * confirming.
         */
        private static final void onClickBody(ForUploadPictureDialog listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        // 防抖：同一视图在间隔时间内的重复点击会被忽略
        private static final void onClickAround(ForUploadPictureDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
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
}
