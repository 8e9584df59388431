/*
 * Handles clicks on the negative button of CallPhoneDialog by first passing each click through a
 * shared throttle. onClick wraps the view in an AspectJ join point, and onClickAround checks
 * ClickConfig and the state kept in the single AspectClickUtils aspect. Only a click that passes
 * reaches onNegativeClicked, which dismisses the dialog and reports false. The last view and click
 * time live in that one aspect instance, so they are shared with every other listener that uses
 * it.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NegativeClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart staticPart;

    private final CallPhoneDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a CallPhoneDialog.
     */
    private View.OnClickListener otherDialogListener;

    static {
        initStaticPart();
    }

    NegativeClickListener(CallPhoneDialog dialog) {
        this.dialog = dialog;
    }

    NegativeClickListener(ConfirmDialog2 dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForConfirmDialog2(dialog);
    }

    NegativeClickListener(DeleteConfirmDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForDeleteConfirmDialog(dialog);
    }

    /**
     * Describes the onClick execution that each join point stands for. The values are passed to
     * the factory exactly as written.
     */
    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("CallPhoneDialog.java", NegativeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallPhoneDialog$1", "android.view.View", "v", "",
                "void"), 74);
    }

    @Override
    public void onClick(View v) {
        if (otherDialogListener != null) {
            otherDialogListener.onClick(v);
            return;
        }
        // The join point carries the view as its only argument, which onClickAround reads back
        // through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Dismisses before notifying. A null callback only skips the report.
     */
    private static final void onNegativeClicked(NegativeClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.callback != null) {
            listener.dialog.callback.onConfirm(false);
        }
    }

    // Drops repeated clicks that arrive within the configured interval.
    private static final void onClickAround(NegativeClickListener listener, View v, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        // Any throwable, including one thrown by the callback, is caught and printed instead of
        // being rethrown to the caller.
        try {
            // With throttling disabled, every click passes straight through and no click state is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onNegativeClicked(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // When a previous view is known, only a repeat click on that same view within the
            // interval is dropped. Example: with a 500 ms interval and the last click at t=1000, a
            // click at t=1300 is dropped and the stored time moves to 1300, so steady tapping
            // keeps being dropped.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // With no previous view, any click within the interval of the last recorded time
                // is dropped.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are copied from ClickConfig only after a click passes, so a
            // changed setting takes effect from the next click.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter, every passing click is handled. Otherwise the filter decides, and a
            // rejected click has already been recorded as the last click.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onNegativeClicked(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onNegativeClicked(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /*
     * Negative button handler for ConfirmDialog2: it dismisses the dialog, even after state saving,
     * then reports false to the listener if one is set.
     */
    private static final class ForConfirmDialog2 implements View.OnClickListener {
        final ConfirmDialog2 dialog;

        ForConfirmDialog2(ConfirmDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(final View view) {
            dialog.dismissAllowingStateLoss();
            if (dialog.listener != null) {
                dialog.listener.onResult(false);
            }
        }
    }

    /*
     * Handles clicks on the delete dialog's negative button. A click that passes the shared throttle
     * dismisses the dialog and reports false to its callback. onClick wraps v in a join point made
     * from the static part prepared at class load and calls onClickAround with the shared
     * AspectClickUtils instance. onClickAround checks ClickConfig, the last accepted view and time,
     * and an optional checker before calling onClickBody. All listeners using that instance share this
     * throttle state.
     */
    private static final class ForDeleteConfirmDialog implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;

        final DeleteConfirmDialog dialog;

        static {
            initStaticParts();
        }

        ForDeleteConfirmDialog(DeleteConfirmDialog dialog) {
            this.dialog = dialog;
        }

        private static void initStaticParts() {
            Factory factory = new Factory("DeleteConfirmDialog.java", ForDeleteConfirmDialog.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DeleteConfirmDialog$1",
                            "android.view.View", "v", "", "void"), 73);
        }

        /**
         * Dismisses before calling back, so the callback runs while the dialog is already closing;
         * false marks the cancel path.
         */
        private static final void onClickBody(ForDeleteConfirmDialog listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismissAllowingStateLoss();
            if (listener.dialog.callback != null) {
                listener.dialog.callback.onResult(false);
            }
        }

        // Click throttling: a repeated click within the configured interval is dropped
        private static final void onClickAround(ForDeleteConfirmDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With throttling turned off, every click acts and no throttle state is recorded.
                if (!ClickConfig.getInstance().isEnabled()) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // Example: the interval is 1000 ms, the stored time is 5000 ms and the same view is
                // clicked again at 5400 ms. Since 400 < 1000, the click is dropped and the stored time
                // becomes 5400 ms. With no view remembered, any click inside the interval is dropped
                // the same way.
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
                // An accepted click records the view and time, then pulls the current interval and
                // checker from ClickConfig for the next comparison.
                AspectClickUtils.setLastView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
                if (AspectClickUtils.getChecker(aspect) == null) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                // A null checker accepts every click; a non-null checker decides per view.
                if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                    onClickBody(listener, v, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Errors from the callback are printed, not rethrown.
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }
}
