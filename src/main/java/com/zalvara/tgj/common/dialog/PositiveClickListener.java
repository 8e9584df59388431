/*
 * Handles the alias dialog's confirm button. It hides the keyboard, dismisses the dialog and then
 * gives the trimmed text of the alias field to the dialog's AliasListener, if one is set. Clicks
 * go through onClickAdvice first. It uses ClickConfig and the timing state on the AspectClickUtils
 * instance to drop repeats that come within the configured interval. The static descriptor in
 * joinPointPart is built once at class load and combined with each click in onClick.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PositiveClickListener implements View.OnClickListener {
    /**
     * Initialised in the static block before any instance exists, so onClick never sees it null.
     */
    private static JoinPoint.StaticPart joinPointPart;
    final MachineAliasDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a MachineAliasDialog.
     */
    private View.OnClickListener otherDialogListener;

    static {
        initJoinPoint();
    }

    PositiveClickListener(MachineAliasDialog dialog) {
        this.dialog = dialog;
    }

    PositiveClickListener(CallPhoneDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForCallPhoneDialog(dialog);
    }

    PositiveClickListener(ConfirmDialog2 dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForConfirmDialog2(dialog);
    }

    PositiveClickListener(DeleteConfirmDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForDeleteConfirmDialog(dialog);
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPointPart = (factory = new Factory("MachineAliasDialog.java", PositiveClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineAliasDialog$2", "android.view.View", "v",
                "", "void"), 74);
    }

    private static final void onClickBody(PositiveClickListener listener, View view, JoinPoint joinPoint) {
        // The keyboard is hidden first, while the field is still on screen.
        KeyboardUtils.hideKeyboard(listener.dialog.aliasEditText);
        listener.dialog.dismissAllowingStateLoss();
        if (listener.dialog.listener != null) {
            // The EditText is still held in the dialog's field, so its text can be read after the
            // dismiss call. trim() turns "  A1 " into "A1", and blank input into an empty string.
            listener.dialog.listener.onAliasConfirmed(listener.dialog.aliasEditText.getText().toString().trim());
        }
    }

    // 防止重复点击
    private static final void onClickAdvice(PositiveClickListener listener, View view, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // If the switch is off, confirmation runs at once with no debounce.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A repeat on the same view within the interval is swallowed, so a fast double tap
            // cannot deliver the alias twice.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // This branch runs only before any view is recorded; it compares only the time.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are refreshed only on accepted clicks, and are used for the
            // next check.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // A filter that rejects the view means the alias is not delivered and the dialog stays
            // open.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Failures in the listener callback are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (otherDialogListener != null) {
            otherDialogListener.onClick(view);
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /*
     * Handles clicks on the positive button of CallPhoneDialog, letting each click reach the dialog
     * only if a shared throttle allows it. onClick builds an AspectJ join point around the view and
     * hands it, with the single AspectClickUtils aspect, to onClickAround. onClickAround compares the
     * click with the last recorded view and time and applies any filter from ClickConfig. A click that
     * passes reaches onPositiveClicked, which closes the dialog and reports true.
     */
    private static final class ForCallPhoneDialog implements View.OnClickListener {

        /**
         * Created once when the class loads and shared by all instances and all clicks.
         */
        private static JoinPoint.StaticPart staticPart;

        private final CallPhoneDialog dialog;

        static {
            initStaticPart();
        }

        ForCallPhoneDialog(CallPhoneDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Describes the onClick execution that the join points represent. The arguments are handed to
         * the factory exactly as written.
         */
        private static void initStaticPart() {
            Factory factory;
            staticPart = (factory = new Factory("CallPhoneDialog.java", ForCallPhoneDialog.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallPhoneDialog$2", "android.view.View", "v", "",
                    "void"), 91);
        }

        @Override
        public void onClick(View v) {
            // The view becomes the join point's single argument, and onClickAround takes it back out
            // with getArgs()[0].
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * The dialog closes before the callback runs, and a null callback means no report is made.
         */
        private static final void onPositiveClicked(ForCallPhoneDialog listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismissAllowingStateLoss();
            if (listener.dialog.callback != null) {
                listener.dialog.callback.onConfirm(true);
            }
        }

        // Drops repeated clicks that arrive within the configured interval.
        private static final void onClickAround(ForCallPhoneDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");
            // Throwables from the checks or from the callback are printed and swallowed, so the click
            // never propagates an exception.
            try {
                // When ClickConfig is disabled, the click is handled directly and the last view, time
                // and interval are left unchanged.
                if (!ClickConfig.getInstance().isEnabled()) {
                    onPositiveClicked(listener, v, proceedingJoinPoint);
                    return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // A known last view means only a quick repeat on that same view is dropped. Example:
                // with a 300 ms interval and the last tap at t=2000, a tap at t=2200 is dropped and
                // resets the time to 2200, while a tap at t=2400 on another view passes.
                if (AspectClickUtils.getLastView(aspect) != null) {
                    if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getInterval(aspect)) {
                    // With no previous view recorded, any click within the interval is dropped and its
                    // time is stored.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setLastView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                // The interval and filter are refreshed from ClickConfig only on a click that passes,
                // so a new setting applies from the following click.
                AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                // A null filter lets the click through. A filter that rejects the view drops the click
                // even though its time was already recorded.
                if (AspectClickUtils.getClickFilter(aspect) == null) {
                    onPositiveClicked(listener, v, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                    onPositiveClicked(listener, v, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Positive button handler for ConfirmDialog2: it dismisses the dialog, even after state saving,
     * then reports true to the listener if one is set.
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
                dialog.listener.onResult(true);
            }
        }
    }

    /*
     * Handles clicks on the delete dialog's positive button. Once the shared throttle accepts a click,
     * the dialog is dismissed and its callback receives true. onClick creates a join point around v
     * from the static part set up at class load and passes it, with the shared AspectClickUtils
     * instance, to onClickAround, which decides whether onClickBody runs. Since the throttle remembers
     * one view, a quick positive click right after an accepted negative click still passes.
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
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.DeleteConfirmDialog$2",
                            "android.view.View", "v", "", "void"), 90);
        }

        /**
         * dismissAllowingStateLoss lets the dismiss go through even after the host has saved its
         * state; the callback then receives true.
         */
        private static final void onClickBody(ForDeleteConfirmDialog listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismissAllowingStateLoss();
            if (listener.dialog.callback != null) {
                listener.dialog.callback.onResult(true);
            }
        }

        // Click throttling: a repeated click within the configured interval is dropped
        private static final void onClickAround(ForDeleteConfirmDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With throttling off, the action runs directly, skipping every check below and
                // leaving the stored state unchanged.
                if (!ClickConfig.getInstance().isEnabled()) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // Example with a 300 ms interval: a positive click at 0 ms is accepted. Another at 100
                // ms is dropped and moves the stored time to 100 ms. A click at 450 ms is accepted,
                // since 350 ms have passed.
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
                // The interval for the next comparison is taken now, so a ClickConfig change is first
                // honoured after the next accepted click.
                AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
                if (AspectClickUtils.getChecker(aspect) == null) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                // When the checker refuses, nothing happens, but this click is already recorded as the
                // last one.
                if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                    onClickBody(listener, v, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Any Throwable, including one from the callback, ends here and is only printed.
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
