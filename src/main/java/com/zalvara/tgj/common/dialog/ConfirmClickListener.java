/*
 * Handles the confirm click of a PermissionDescriptionDialog by running its package-private
 * callback, if one is set, and then dismissing the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.jhon.cameralibrary.util.LogUtils;

class ConfirmClickListener implements View.OnClickListener {

    final PermissionDescriptionDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a PermissionDescriptionDialog.
     */
    private View.OnClickListener otherDialogListener;


    ConfirmClickListener(PermissionDescriptionDialog pDialog) {
        dialog = pDialog;
    }

    ConfirmClickListener(PrivacyDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForPrivacyDialog(dialog);
    }

    ConfirmClickListener(SingleConfirmDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForSingleConfirmDialog(dialog);
    }

    ConfirmClickListener(UploadPictureDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForUploadPictureDialog(dialog);
    }

    @Override
    public void onClick(View v) {
        if (otherDialogListener != null) {
            otherDialogListener.onClick(v);
            return;
        }
        if (dialog.callback != null) {
            dialog.callback.callback();
        }
        dialog.dismiss();
    }

    /*
     * Handles the dialog's positive button: after a throttle check, it dismisses the dialog and
     * reports a positive choice. `onClick` builds an AspectJ join point that carries the clicked view
     * and hands it, with the `AspectClickUtils` singleton, to `aroundConfirmClick`. That method checks
     * the shared throttle state before `dismissAndNotifyConfirm` runs. The state in the singleton is
     * the same one the reload and cancel listeners read and write, so timing on one button affects the
     * check for another.
     */
    private static final class ForPrivacyDialog implements View.OnClickListener {
        static {
            // Runs once, when the class is first initialised, so `joinPoint` is set before any click.
            initConfirmJoinPoint();
        }

        private static JoinPoint.StaticPart joinPoint;
        final PrivacyDialog dialog;

        ForPrivacyDialog(PrivacyDialog dialog) {
            this.dialog = dialog;
        }

        private static void initConfirmJoinPoint() {
            Factory factory = new Factory("PrivacyDialog.java", ForPrivacyDialog.class);
            // A single static part reused for every join point this class creates.
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.PrivacyDialog$3", "android.view.View", "v", "", "void"), 114);
        }

        private static final void dismissAndNotifyConfirm(ForPrivacyDialog confirmClickListener, View view, JoinPoint point) {
            // Dismisses with state loss allowed, so a click after the host saved its state does not
            // throw.
            confirmClickListener.dialog.dismissAllowingStateLoss();
            // Reports true only when a listener is set. A null listener just leaves the dialog
            // dismissed.
            if (confirmClickListener.dialog.choiceListener != null) {
                confirmClickListener.dialog.choiceListener.onChoice(true);
            }
        }

        // Skips clicks repeated within the configured interval
        private static final void aroundConfirmClick(ForPrivacyDialog confirmClickListener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingPoint) {
            LogUtil.log("ProceedingJoinPoint", "onClick");
            try {
                // With the gate disabled, a quick double tap can dismiss twice and call
                // `onChoice(true)` twice.
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissAndNotifyConfirm(confirmClickListener, view, proceedingPoint);
                } else {
                    // This is the same view `onClick` received, read back from the join point's
                    // arguments.
                    View clickedView = (View) proceedingPoint.getArgs()[0];
                    if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                        // Example with a 500 ms interval: a double tap at 0 and 200 ms on this button
                        // reports once, because the second tap is the same view within the interval
                        // and is dropped.
                        if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                    AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    // Saved after the comparison, so the interval read now applies to the next click,
                    // not this one.
                    AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                    AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                    // With no filter, every click that passes the time check confirms. Otherwise the
                    // filter's `accept` decides for the clicked view.
                    if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                        dismissAndNotifyConfirm(confirmClickListener, view, proceedingPoint);
                    } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        dismissAndNotifyConfirm(confirmClickListener, view, proceedingPoint);
                    }
                }
            } catch (Throwable throwable) {
                // Exceptions, including any from the choice listener, are printed and swallowed here.
                throwable.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            // Passes this listener as both `this` and target, and the clicked view as the only
            // argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            aroundConfirmClick(this, view, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
        }
    }

    /*
     * Handles confirm-button clicks for the single-confirm dialog through a click throttle. onClick
     * builds a join point from the static part made at class load and passes it to onClickAround,
     * together with the shared AspectClickUtils instance; onClickAround then decides whether
     * onClickBody runs. That instance keeps one last view, time, interval and checker for every
     * throttled view.
     */
    private static final class ForSingleConfirmDialog implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;

        final SingleConfirmDialog dialog;

        static {
            initStaticParts();
        }

        ForSingleConfirmDialog(SingleConfirmDialog dialog) {
            this.dialog = dialog;
        }

        private static void initStaticParts() {
            Factory factory = new Factory("SingleConfirmDialog.java", ForSingleConfirmDialog.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.SingleConfirmDialog$1",
                            "android.view.View", "v", "", "void"), 84);
        }

        /**
         * Dismisses first, allowing state loss so that a click after the host has saved its state does
         * not throw. Then it reports true if a callback is set.
         */
        private static final void onClickBody(ForSingleConfirmDialog listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismissAllowingStateLoss();
            if (listener.dialog.callback != null) {
                listener.dialog.callback.onResult(true);
            }
        }

        // Click throttling: a repeated click within the configured interval is dropped
        private static final void onClickAround(ForSingleConfirmDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                if (!ClickConfig.getInstance().isEnabled()) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // With a remembered view, only a repeat on that same view within the interval is
                // dropped, and a different view passes. With none remembered, any click within the
                // interval is dropped. A dropped click still refreshes the time. Example: with a 500
                // ms interval, clicks on one view at 0, 300 and 700 ms go as follows: the click at 300
                // ms is dropped and moves the time to 300 ms, so the click at 700 ms (400 ms later) is
                // dropped too.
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
                // Interval and checker are copied only on accepted clicks, so the comparison above
                // uses the interval stored by the previous accepted click.
                AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
                if (AspectClickUtils.getChecker(aspect) == null) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                    onClickBody(listener, v, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Anything thrown, including by the callback, is printed and not rethrown.
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /*
     * Handles a tap on UploadPictureDialog's confirm view: when the debounce check lets it through, it
     * calls the dialog's confirmListener with true and then dismisses the dialog. The path is onClick,
     * then onClickAround deciding from ClickConfig and the AspectClickUtils state, then onClickBody.
     * It shares that flow with CloseClickListener and the GenderSelectDialog listeners.
     */
    /**
     * 点击确认按钮
     */
    private static final class ForUploadPictureDialog implements View.OnClickListener {
        /**
         * Created once in the static block at class load and reused for every click.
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
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.UploadPictureDialog$2", "android.view.View", "v",
                            "", "void"), 74);
        }

        private static final void onClickBody(ForUploadPictureDialog listener, View v, JoinPoint joinPoint) {
            if (listener.dialog.confirmListener != null) {
                // Always true; this dialog has no path that reports false.
                listener.dialog.confirmListener.onConfirm(true);
            }
            // Runs after the listener returns; if the listener throws, the dialog stays open and the
            // error is caught in onClickAround.
            listener.dialog.dismiss();
        }

        // 防抖：同一视图在间隔时间内的重复点击会被忽略
        private static final void onClickAround(ForUploadPictureDialog listener, View v, JoinPoint joinPoint,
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
}
