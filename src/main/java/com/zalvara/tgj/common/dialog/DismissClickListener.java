/*
 * Closes the machine list dialog when the dialog's root layout is tapped. These taps go through
 * the same repeat check as the other dialog buttons before dismissing. The descriptor in
 * joinPointPart is prepared once when the class loads, and onClick combines it with the tapped
 * view. onClickAdvice compares the view and time with the state stored on the AspectClickUtils
 * instance. It then applies the ClickConfig filter and dismisses only when the tap is accepted.
 * Taps on list rows are handled by the list's item listener instead.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.zalvara.tgj.common.utils.ClickAspect;

class DismissClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart joinPointPart;
    final MachineDialog dialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a MachineDialog.
     */
    private View.OnClickListener otherDialogListener;

    static {
        initJoinPoint();
    }

    DismissClickListener(MachineDialog dialog) {
        this.dialog = dialog;
    }

    DismissClickListener(AddressTypeSelectDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForAddressTypeSelectDialog(dialog);
    }

    DismissClickListener(SelectLaterReasonListDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForSelectLaterReasonListDialog(dialog);
    }

    DismissClickListener(DeleteCommentDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForDeleteCommentDialog(dialog);
    }

    DismissClickListener(SingleConfirmDialog dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForSingleConfirmDialog(dialog);
    }

    DismissClickListener(TipDialogFragment dialog) {
        this.dialog = null;
        this.otherDialogListener = new ForTipDialogFragment(dialog);
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPointPart = (factory = new Factory("MachineDialog.java", DismissClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineDialog$2", "android.view.View", "v", "",
                "void"), 96);
    }

    private static final void onClickBody(DismissClickListener listener, View view, JoinPoint joinPoint) {
        // Dismisses with state loss allowed so a late tap does not throw.
        listener.dialog.dismissAllowingStateLoss();
    }

    // 防止重复点击
    private static final void onClickAdvice(DismissClickListener listener, View view, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, each tap dismisses at once.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A tap on the recorded view inside the interval is dropped; a tap on another view
            // goes on to the recording step.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // Before any view has been recorded, only the elapsed time is compared with the
                // interval.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval loaded here applies to the next tap, not to this one.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // A filter that rejects the root view keeps the dialog open.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors are printed and not rethrown.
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
     * Dismisses an AddressTypeSelectDialog when its background is tapped, but drops repeated taps that
     * arrive within a configured interval. onClick builds an AspectJ join point from a static part
     * made once in the class initializer. It hands that join point, with the singleton
     * AspectClickUtils aspect, to dismissOnClickAround. That method reads and updates the last view,
     * last time, interval and checker held in the aspect, which the other click listeners here share,
     * and it reaches dismissOnClick only for an accepted tap.
     */
    private static final class ForAddressTypeSelectDialog implements View.OnClickListener {

        /**
         * Set once in the static block and reused for every join point that this class creates.
         */
        private static JoinPoint.StaticPart onClickStaticPart;

        final AddressTypeSelectDialog dialog;

        static {
            initStaticPart();
        }

        ForAddressTypeSelectDialog(AddressTypeSelectDialog dialog) {
            this.dialog = dialog;
        }

        // 初始化 onClick 的切点静态信息
        private static void initStaticPart() {
            // These descriptor strings only label the join point; the filter below uses nothing from
            // the join point except its view argument.
            Factory factory = new Factory("BottomTypeSelectDialog.java", ForAddressTypeSelectDialog.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.BottomTypeSelectDialog$1", "android.view.View",
                            "v", "", "void"), 68);
        }

        private static final void dismissOnClick(
                ForAddressTypeSelectDialog listener, View view, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        // 防重复点击：点击间隔内的重复点击被忽略
        private static final void dismissOnClickAround(ForAddressTypeSelectDialog listener, View view, JoinPoint joinPoint,
                                                       AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the filter turned off in ClickConfig, every tap dismisses at once and no click
                // state is recorded.
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissOnClick(listener, view, proceedingJoinPoint);
                    return;
                }
                // This is the view that onClick passed to makeJP as the join point's only argument.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // With a previous view on record, a tap is dropped only when it is on the same view
                // within the interval. For example, with a 500 ms interval and the last tap at 1000
                // ms, a tap on the same view at 1300 ms is dropped and moves the last time to 1300, so
                // a tap at 1700 ms is dropped too.
                if (AspectClickUtils.getLastClickView(aspect) != null) {
                    if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getClickInterval(aspect)) {
                    // With no previous view on record, any tap within the interval after the last
                    // recorded time is dropped.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                // An accepted tap records itself and refreshes the interval and checker from
                // ClickConfig, so a changed interval applies from the next tap onward.
                AspectClickUtils.setLastClickView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
                // With no checker the tap dismisses; with a checker, canClick decides.
                if (AspectClickUtils.getClickChecker(aspect) == null) {
                    dismissOnClick(listener, view, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                    dismissOnClick(listener, view, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Anything thrown, including from dismiss, is printed and not passed back to the view
                // system.
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is both this and the target of the join point, and v is its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            dismissOnClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /*
     * Dismisses the given reason dialog on click, after applying click throttling. The throttling
     * state lives in ClickAspect: last view, last click time, interval and filter. Its settings come
     * from ClickConfig. When throttling is disabled, the dialog closes at once. A repeat within the
     * interval is dropped but still refreshes the time. Otherwise the click is recorded and the dialog
     * closes, unless the configured filter rejects the view.
     */
    /**
     * 直接关闭对话框的事件
     */
    private static final class ForSelectLaterReasonListDialog implements View.OnClickListener {
        final SelectLaterReasonListDialog dialog;

        ForSelectLaterReasonListDialog(SelectLaterReasonListDialog dialog) {
            this.dialog = dialog;
        }

        private void dismissDialog(View v) {
            dialog.dismiss();
        }

        @Override
        public void onClick(View v) {
            // The throttling state is read from and written to this ClickAspect instance, not kept in
            // the listener.
            ClickAspect aspect = ClickAspect.aspectOf();
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissDialog(v);
                    return;
                }
                // 在间隔时间内的重复点击直接忽略
                if (ClickAspect.getLastView(aspect) != null) {
                    if (ClickAspect.getLastView(aspect) == v && System.currentTimeMillis()
                            - ClickAspect.getLastClickTime(aspect) < ClickAspect.getClickInterval(aspect)) {
                        ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                        < ClickAspect.getClickInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                // Records this click and reloads the interval and filter from ClickConfig, so they
                // govern the next click's check.
                ClickAspect.setLastView(aspect, v);
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                ClickAspect.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
                ClickAspect.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                if (ClickAspect.getClickFilter(aspect) == null) {
                    dismissDialog(v);
                    return;
                }
                if (ClickAspect.getClickFilter(aspect).allowClick(v)) {
                    dismissDialog(v);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Dismisses DeleteCommentDialog when its root layout is tapped; no callback is notified.
     */
    private static final class ForDeleteCommentDialog implements View.OnClickListener {
        final DeleteCommentDialog dialog;

        ForDeleteCommentDialog(DeleteCommentDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /*
     * Handles taps on the single-confirm dialog's root layout and closes the dialog only when its
     * dismissOnClick flag is set. onClick wraps the tap in a join point built from a static part made
     * at class load. It hands that join point, with the shared AspectClickUtils instance, to
     * onClickAround, which applies the same throttle as the confirm button before calling onClickBody.
     * Because the instance remembers a single last view, a root tap right after an accepted tap on
     * another view is not held back.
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
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.SingleConfirmDialog$2",
                            "android.view.View", "v", "", "void"), 93);
        }

        /**
         * Reads dismissOnClick at click time and never calls the dialog's callback, so the caller gets
         * no result for this kind of close.
         */
        private static final void onClickBody(ForSingleConfirmDialog listener, View v, JoinPoint joinPoint) {
            if (listener.dialog.dismissOnClick) {
                listener.dialog.dismissAllowingStateLoss();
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
                // Example with a 500 ms interval: a root tap at 0 ms is accepted. A second tap on the
                // root at 200 ms is dropped and moves the stored time to 200 ms. A tap at 800 ms is
                // then accepted, because 600 ms have passed.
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
                AspectClickUtils.setChecker(aspect, ClickConfig.getInstance().getChecker());
                if (AspectClickUtils.getChecker(aspect) == null) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                // When the checker refuses, this view and time are already recorded, so the refused
                // tap still throttles the next one.
                if (AspectClickUtils.getChecker(aspect).canClick(clickedView)) {
                    onClickBody(listener, v, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Exceptions from the checker or the dismiss are printed and dropped.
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
     * Handles the tip dialog's button tap: once the tap passes a click throttle, it dismisses the
     * dialog and then calls the OnCloseListener. onClick wraps the view in an AspectJ join point built
     * from a static part prepared once per class. handleClick reads the view back from that join point
     * and checks ClickConfig and the state held on AspectClickUtils.aspectOf(). CloseClickListener
     * uses that same object, so a tap on either view replaces the remembered view and time.
     */
    private static final class ForTipDialogFragment implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointInfo;
        final TipDialogFragment tipDialog;

        static {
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
                                    "com.zalvara.tgj.common.dialog.TipDialog$1",
                                    "android.view.View",
                                    "view",
                                    "",
                                    "void"),
                            78);
        }

        private static final void dismissAndNotify(ForTipDialogFragment dismissClickListener, View view, JoinPoint joinPoint) {
            // Dismissal is requested before the listener runs, and the listener is called only when
            // one was set.
            dismissClickListener.tipDialog.dismiss();
            if (dismissClickListener.tipDialog.closeListener != null) {
                dismissClickListener.tipDialog.closeListener.onClose();
            }
        }

        // Ignores repeated clicks on the same view within the configured interval
        private static final void handleClick(ForTipDialogFragment dismissClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectOfViewClick, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With throttling off in ClickConfig, every tap acts at once and nothing is recorded.
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissAndNotify(dismissClickListener, view, proceedingJoinPoint);
                    return;
                }
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectOfViewClick) != null) {
                    // A tap passes when it is on a different view from the remembered one, or when the
                    // stored interval has fully elapsed. setClickCount stores ClickConfig's interval,
                    // which is re-read on each accepted tap. Example, with a 500 ms interval and an
                    // accepted tap at 1000: a tap on the same view at 1300 is ignored and moves the
                    // time to 1300. A tap at 1700 is then ignored as well, while one at 2200 acts.
                    if (AspectClickUtils.getClickedView(aspectOfViewClick) != targetView || System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfViewClick) >= AspectClickUtils.getClickCount(aspectOfViewClick)) {
                        AspectClickUtils.setClickedView(aspectOfViewClick, targetView);
                        AspectClickUtils.setLastClickTime(aspectOfViewClick, System.currentTimeMillis());
                        AspectClickUtils.setClickCount(aspectOfViewClick, ClickConfig.getInstance().getInterval());
                        AspectClickUtils.setFilter(aspectOfViewClick, ClickConfig.getInstance().getFilter());
                        // View and time are already recorded at this point, so a tap the filter
                        // rejects still starts a new window.
                        if (AspectClickUtils.getFilter(aspectOfViewClick) == null) {
                            dismissAndNotify(dismissClickListener, view, proceedingJoinPoint);
                            return;
                        } else if (AspectClickUtils.getFilter(aspectOfViewClick).accept(targetView)) {
                            dismissAndNotify(dismissClickListener, view, proceedingJoinPoint);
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
                        dismissAndNotify(dismissClickListener, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectOfViewClick).accept(targetView)) {
                        dismissAndNotify(dismissClickListener, view, proceedingJoinPoint);
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only by an ignored tap. Refreshing the time keeps steady rapid tapping
                // blocked until a full interval passes with no tap.
                AspectClickUtils.setLastClickTime(aspectOfViewClick, System.currentTimeMillis());
            } catch (Throwable throwable) {
                // Anything thrown by the dismissal, the listener or the filter is printed and
                // swallowed, so the click never raises.
                throwable.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // this serves as both this and target, and v is the only argument, which handleClick reads
            // back as args[0].
            JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, v);
            handleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }
}
