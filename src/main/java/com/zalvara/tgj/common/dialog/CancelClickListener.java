/*
 * Dismisses a ChooseDialog when its cancel button is tapped, unless the tap counts as a repeat.
 * Each click reads and updates the click record held by AspectClickUtils, then reloads the
 * interval and filter from ClickConfig. If ClickConfig is disabled, it dismisses at once without
 * touching the record.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.common.util.KeyboardUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.jhon.cameralibrary.util.LogUtil;

class CancelClickListener implements View.OnClickListener {
    final ChooseDialog chooseDialog;
    /**
     * The listener of the other dialog this was made for, when it was not made for a ChooseDialog.
     */
    private View.OnClickListener otherDialogListener;

    CancelClickListener(ChooseDialog chooseDialog) {
        this.chooseDialog = chooseDialog;
    }

    CancelClickListener(MachineAliasDialog dialog) {
        this.chooseDialog = null;
        this.otherDialogListener = new ForMachineAliasDialog(dialog);
    }

    CancelClickListener(PrivacyDialog dialog) {
        this.chooseDialog = null;
        this.otherDialogListener = new ForPrivacyDialog(dialog);
    }

    CancelClickListener(AppUpdateDialog dialog) {
        this.chooseDialog = null;
        this.otherDialogListener = new ForAppUpdateDialog(dialog);
    }

    CancelClickListener(CallDialog dialog) {
        this.chooseDialog = null;
        this.otherDialogListener = new ForCallDialog(dialog);
    }

    CancelClickListener(DeleteCommentDialog dialog) {
        this.chooseDialog = null;
        this.otherDialogListener = new ForDeleteCommentDialog(dialog);
    }

    CancelClickListener(GenderSelectDialog dialog) {
        this.chooseDialog = null;
        this.otherDialogListener = new ForGenderSelectDialog(dialog);
    }

    // 防重复点击：间隔内的重复点击被忽略
    @Override
    public void onClick(View view) {
        if (otherDialogListener != null) {
            otherDialogListener.onClick(view);
            return;
        }
        AspectClickUtils singleClick = AspectClickUtils.getInstance();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissDialog();
                return;
            }

            if (AspectClickUtils.getClickedView(singleClick) != null) {
                // The interval compared here was stored by the previous accepted click. For
                // example, with 500 ms and a last tap at 1000, a tap on the same view at 1300 is
                // ignored (300 < 500) and the time becomes 1300. A tap at 1700 is then ignored
                // too, so rapid tapping keeps extending the block. A different view passes at
                // once.
                if (AspectClickUtils.getClickedView(singleClick) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {//判定是方法否重复点击
                    //如果频繁点击，刷新一下重制时间
                    AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                    return;
                }
            } else {//尚无记录的控件时，点击时间间隔很短也不允许点击
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {
                    //如果频繁点击，刷新一下重制时间
                    AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                    return;
                }
            }
            AspectClickUtils.setClickedView(singleClick, view);//保存点击的控件
            AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());//记录最后的点击事件

            // The interval and filter are refreshed only after the check, so a ClickConfig change
            // takes effect from the next click.
            AspectClickUtils.setClickCount(singleClick, ClickConfig.getInstance().getInterval());//设置时间间隔
            AspectClickUtils.setFilter(singleClick, ClickConfig.getInstance().getFilter());//设置控件过滤事件

            // Without a filter every accepted click dismisses; with one, only the views it accepts
            // do, and a rejected view is still recorded above.
            if (AspectClickUtils.getFilter(singleClick) == null) {
                dismissDialog();
                return;
            }
            //如果过滤器存在
            if (AspectClickUtils.getFilter(singleClick).accept(view)) {
                dismissDialog();
            }
        } catch (Throwable e) {
            // Any Throwable, including one from dismiss, is printed and swallowed, so it never
            // reaches the view's click dispatch.
            e.printStackTrace();
        }
    }

    private  void dismissDialog () {
        chooseDialog.dismiss();
    }

    /*
     * Handles the alias dialog's cancel button: it hides the keyboard for the alias field and
     * dismisses the dialog, but drops clicks that come too soon after an earlier one. onClick builds
     * joinPoint from the descriptor prepared once in the static initializer. It passes joinPoint to
     * onClickAdvice with the instance from AspectClickUtils.aspectOf(). onClickAdvice checks
     * ClickConfig and the last-click state stored on that instance, and calls onClickBody only for
     * clicks it accepts. The other click listeners here call aspectOf() the same way, so the timing
     * can depend on clicks made outside this button.
     */
    private static final class ForMachineAliasDialog implements View.OnClickListener {
        /**
         * Built once when the class loads and reused for every click.
         */
        private static JoinPoint.StaticPart joinPointPart;
        final MachineAliasDialog dialog;

        static {
            initJoinPoint();
        }

        ForMachineAliasDialog(MachineAliasDialog dialog) {
            this.dialog = dialog;
        }

        private static void initJoinPoint() {
            Factory factory;
            joinPointPart = (factory = new Factory("MachineAliasDialog.java", ForMachineAliasDialog.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineAliasDialog$1", "android.view.View", "v",
                    "", "void"), 62);
        }

        private static final void onClickBody(ForMachineAliasDialog listener, View view, JoinPoint joinPoint) {
            // Hides the keyboard while aliasEditText is still referenced, then dismisses with state
            // loss allowed, so a click after the host saved its state does not throw.
            KeyboardUtils.hideKeyboard(listener.dialog.aliasEditText);
            listener.dialog.dismissAllowingStateLoss();
        }

        // 防止重复点击
        private static final void onClickAdvice(ForMachineAliasDialog listener, View view, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // When the feature is switched off, every click runs at once and no timing state is
                // read or written.
                if (!ClickConfig.getInstance().isEnabled()) {
                    onClickBody(listener, view, proceedingJoinPoint);
                    return;
                }
                // The first element of proceedingJoinPoint.getArgs() is cast to View and compared by
                // identity with the last recorded view.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // With a last view known, only a repeat on that same view inside the interval is
                // dropped, and a different view passes at once. Example: interval 500 ms, same button
                // at 1000 and 1300 ms gives 300 < 500, so the second tap is ignored.
                if (AspectClickUtils.getLastView(aspect) != null) {
                    if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                        // A dropped click still moves the timestamp forward, so steady rapid tapping
                        // stays blocked until there is a pause longer than the interval.
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getInterval(aspect)) {
                    // With no last view recorded yet, any click within the interval of the stored time
                    // is dropped.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                // An accepted click records itself, then reloads the interval and filter from
                // ClickConfig, so a config change applies from the next click.
                AspectClickUtils.setLastView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                // With no filter every accepted click runs; otherwise a click the filter rejects does
                // nothing.
                if (AspectClickUtils.getClickFilter(aspect) == null) {
                    onClickBody(listener, view, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                    onClickBody(listener, view, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Any throwable, including one from onClickBody, is printed and swallowed here and
                // never reaches the view's click dispatch.
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            // The same joinPoint is passed twice, once as is and once cast to c for onClickAdvice.
            onClickAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /*
     * Handles the dialog's negative button: after a throttle check, it dismisses the dialog and
     * reports a negative choice. `onClick` turns the clicked view into an AspectJ join point whose
     * single argument is that view. `aroundCancelClick` then applies the throttle held in the shared
     * `AspectClickUtils` singleton before `dismissAndNotifyCancel` runs. Because the reload and
     * confirm listeners use the same singleton, a click on one button records state that the next
     * click on any of them is checked against.
     */
    private static final class ForPrivacyDialog implements View.OnClickListener {
        static {
            // Assigns `joinPoint` during class initialisation, before any instance can receive a
            // click.
            initCancelJoinPoint();
        }

        private static JoinPoint.StaticPart joinPoint;
        final PrivacyDialog dialog;

        ForPrivacyDialog(PrivacyDialog dialog) {
            this.dialog = dialog;
        }

        private static void initCancelJoinPoint() {
            Factory factory = new Factory("PrivacyDialog.java", ForPrivacyDialog.class);
            // The static part is shared by all instances of this listener.
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.PrivacyDialog$2", "android.view.View", "v", "", "void"), 100);
        }

        private static final void dismissAndNotifyCancel(ForPrivacyDialog cancelClickListener, View view, JoinPoint point) {
            // `dismissAllowingStateLoss` avoids the exception a plain `dismiss` would throw if the
            // click lands after the host's state has been saved.
            cancelClickListener.dialog.dismissAllowingStateLoss();
            // The listener is called after the dismiss request, and only when one was set.
            if (cancelClickListener.dialog.choiceListener != null) {
                cancelClickListener.dialog.choiceListener.onChoice(false);
            }
        }

        // Skips clicks repeated within the configured interval
        private static final void aroundCancelClick(ForPrivacyDialog cancelClickListener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingPoint) {
            LogUtil.log("ProceedingJoinPoint", "onClick");
            try {
                // When the click gate is off, every click dismisses and reports, with no throttle
                // state recorded.
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissAndNotifyCancel(cancelClickListener, view, proceedingPoint);
                } else {
                    // `onClick` makes the clicked view the join point's first and only argument.
                    View clickedView = (View) proceedingPoint.getArgs()[0];
                    if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                        // Only a repeat click on the very same view inside the interval is dropped. A
                        // click on a different view recorded last passes, even immediately afterwards.
                        if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        // A dropped click also moves the timestamp forward, so rapid tapping keeps
                        // extending the quiet period.
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                    // From here on the click counts as accepted: the view and time are recorded, and
                    // the current interval and filter are read for use on the next check.
                    AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                    AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                    // A filter that rejects the view stops the dismiss, even though the click was
                    // recorded as accepted.
                    if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                        dismissAndNotifyCancel(cancelClickListener, view, proceedingPoint);
                    } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        dismissAndNotifyCancel(cancelClickListener, view, proceedingPoint);
                    }
                }
            } catch (Throwable throwable) {
                // A failure anywhere in the check or the callback is printed and not rethrown.
                throwable.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            aroundCancelClick(this, view, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
        }
    }

    /*
     * Reports false to the update dialog's listener, if one is set, then dismisses the dialog.
     */
    private static final class ForAppUpdateDialog implements View.OnClickListener {
        final AppUpdateDialog dialog;

        ForAppUpdateDialog(AppUpdateDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.listener != null) {
                dialog.listener.onResult(false);
            }
            // Dismisses even when no listener is set, so cancel always closes the prompt.
            dialog.dismiss();
        }
    }

    /*
     * Closes CallDialog when its cancel button is tapped, without notifying the call listener, and
     * ignores repeated taps within a configured interval. onClick wraps the view in an AspectJ join
     * point built from a static part made once in the class initializer, and passes it to
     * dismissOnCancelAround with the singleton AspectClickUtils aspect. The click state kept in that
     * aspect is shared with the other click listeners here, so the last tap on any of them counts
     * toward the interval.
     */
    private static final class ForCallDialog implements View.OnClickListener {

        /**
         * Created once in the static block and shared by all instances.
         */
        private static JoinPoint.StaticPart onClickStaticPart;

        final CallDialog dialog;

        static {
            initStaticPart();
        }

        ForCallDialog(CallDialog dialog) {
            this.dialog = dialog;
        }

        // 初始化 onClick 的切点静态信息
        private static void initStaticPart() {
            // These strings only describe the join point; nothing below depends on them.
            Factory factory = new Factory("CallDialog.java", ForCallDialog.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CallDialog$2", "android.view.View", "v", "",
                            "void"), 85);
        }

        /**
         * Only dismisses; OnCallActionListener is never told about a cancel.
         */
        private static final void dismissOnCancel(ForCallDialog listener, View view, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        // 防重复点击：点击间隔内的重复点击被忽略
        private static final void dismissOnCancelAround(ForCallDialog listener, View view, JoinPoint joinPoint,
                                                        AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // When ClickConfig disables the filter, the tap dismisses at once and the click state
                // stays as it was.
                if (!ClickConfig.getInstance().isEnabled()) {
                    dismissOnCancel(listener, view, proceedingJoinPoint);
                    return;
                }
                // Reads back the view that onClick placed in the join point.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // With a previous view on record, only a tap on that same view within the interval is
                // dropped. With a 300 ms interval, taps at 0, 200 and 400 ms on one view dismiss only
                // on the first, because each dropped tap resets the time.
                if (AspectClickUtils.getLastClickView(aspect) != null) {
                    if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getClickInterval(aspect)) {
                    // With no previous view, the time check alone decides.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                // An accepted tap records itself and reloads the interval and checker from
                // ClickConfig.
                AspectClickUtils.setLastClickView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
                // A missing checker lets the tap through; a checker that refuses the view leaves the
                // dialog open.
                if (AspectClickUtils.getClickChecker(aspect) == null) {
                    dismissOnCancel(listener, view, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                    dismissOnCancel(listener, view, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Errors are printed and swallowed, so a failure leaves no further effect on the
                // click.
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // The same view becomes the join point's only argument, which the around method reads
            // back.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            dismissOnCancelAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /*
     * Closes DeleteCommentDialog when its cancel button is tapped, without notifying the callback,
     * unlike CallClickListener.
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
     * Handles a tap on GenderSelectDialog's cancel button, reporting choice 3 to the dialog's callback
     * and dismissing the dialog once the click passes the shared debounce check. The flow matches the
     * other dialog listeners: onClick, then onClickAround deciding from AspectClickUtils and
     * ClickConfig state, then onClickBody.
     */
    /**
     * 取消按钮的点击事件
     */
    private static final class ForGenderSelectDialog implements View.OnClickListener {
        /**
         * Set only by the static block, once per class load; every onClick reuses it.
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
                    factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.GenderSelectDialog$3", "android.view.View", "v",
                            "", "void"), 80);
        }

        private static final void onClickBody(ForGenderSelectDialog listener, View v, JoinPoint joinPoint) {
            if (listener.dialog.callback != null) {
                // 3 is the value the listener interface uses for cancel; RootClickListener sends the
                // same value.
                listener.dialog.callback.onGenderSelected(3);
            }
            listener.dialog.dismiss();
        }

        // 防抖：同一视图在间隔时间内的重复点击会被忽略
        private static final void onClickAround(ForGenderSelectDialog listener, View v, JoinPoint joinPoint,
                                                AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Logged for every click, including ones the debounce later drops, since it runs before
            // any check.
            com.jhon.cameralibrary.util.LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                if (!ClickConfig.getInstance().isEnabled()) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                // Taken from proceedingJoinPoint.getArgs() at index 0 and cast to View; a non-View there
                // would throw inside the try and be caught below.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getLastView(aspect) != null) {
                    if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        // Dropping a click still refreshes the stored time, so steady repeated tapping
                        // on one view keeps being ignored until a pause longer than the interval.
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
                // No filter means no extra condition; otherwise canClick on the clicked view has the
                // final say, and a false answer silently drops the click.
                if (AspectClickUtils.getClickFilter(aspect) == null) {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
                if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                    onClickBody(listener, v, proceedingJoinPoint);
                }
            } catch (Throwable e) {
                // Errors are printed and swallowed, so a failing callback leaves the dialog showing
                // without any error reaching the caller.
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
