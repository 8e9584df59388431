/*
 * Handles a tap on the tip dialog's root frame: once the tap passes the click throttle, it only
 * dismisses the dialog and does not call the OnCloseListener. The flow matches
 * DismissClickListener. onClick builds a join point from a per-class static part, and handleClick
 * reads the view from it and decides using ClickConfig and the shared state on
 * AspectClickUtils.aspectOf(). Because that state is shared, a tap on the root right after the
 * button counts as a different view and is not held back.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointInfo;
    final TipDialogFragment tipDialog;

    static {
        // Built once at class load and reused for every tap.
        initJoinPoint();
    }

    CloseClickListener(TipDialogFragment tipDialog) {
        this.tipDialog = tipDialog;
    }

    private static void initJoinPoint() {
        Factory newJoinPoint =
                new Factory("TipDialog.java", CloseClickListener.class);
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

    private static final void dismissDialog(CloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        // Only dismisses; the OnCloseListener is left to the button path, while onDismiss still
        // runs the dismiss callback.
        closeClickListener.tipDialog.dismiss();
    }

    // Ignores repeated clicks on the same view within the configured interval
    private static final void handleClick(CloseClickListener closeClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectOfViewClick, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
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
