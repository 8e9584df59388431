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

    static {
        initJoinPoint();
    }

    PositiveClickListener(MachineAliasDialog dialog) {
        this.dialog = dialog;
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
        JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
