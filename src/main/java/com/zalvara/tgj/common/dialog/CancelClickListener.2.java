/*
 * Handles the alias dialog's cancel button: it hides the keyboard for the alias field and
 * dismisses the dialog, but drops clicks that come too soon after an earlier one. onClick builds
 * joinPoint from the descriptor prepared once in the static initializer. It passes joinPoint to
 * onClickAdvice with the instance from AspectClickUtils.aspectOf(). onClickAdvice checks
 * ClickConfig and the last-click state stored on that instance, and calls onClickBody only for
 * clicks it accepts. The other click listeners here call aspectOf() the same way, so the timing
 * can depend on clicks made outside this button.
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

class CancelClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointPart;
    final MachineAliasDialog dialog;

    static {
        initJoinPoint();
    }

    CancelClickListener(MachineAliasDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPointPart = (factory = new Factory("MachineAliasDialog.java", CancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.MachineAliasDialog$1", "android.view.View", "v",
                "", "void"), 62);
    }

    private static final void onClickBody(CancelClickListener listener, View view, JoinPoint joinPoint) {
        // Hides the keyboard while aliasEditText is still referenced, then dismisses with state
        // loss allowed, so a click after the host saved its state does not throw.
        KeyboardUtils.hideKeyboard(listener.dialog.aliasEditText);
        listener.dialog.dismissAllowingStateLoss();
    }

    // 防止重复点击
    private static final void onClickAdvice(CancelClickListener listener, View view, JoinPoint joinPoint,
                                            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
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
