/*
 * Handles the tip dialog's button tap: once the tap passes a click throttle, it dismisses the
 * dialog and then calls the OnCloseListener. onClick wraps the view in an AspectJ join point built
 * from a static part prepared once per class. handleClick reads the view back from that join point
 * and checks ClickConfig and the state held on AspectClickUtils.aspectOf(). CloseClickListener
 * uses that same object, so a tap on either view replaces the remembered view and time.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointInfo;
    final TipDialogFragment tipDialog;

    static {
        initJoinPoint();
    }

    DismissClickListener(TipDialogFragment tipDialog) {
        this.tipDialog = tipDialog;
    }

    private static void initJoinPoint() {
        Factory newJoinPoint =
                new Factory("TipDialog.java", DismissClickListener.class);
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

    private static final void dismissAndNotify(DismissClickListener dismissClickListener, View view, JoinPoint joinPoint) {
        // Dismissal is requested before the listener runs, and the listener is called only when
        // one was set.
        dismissClickListener.tipDialog.dismiss();
        if (dismissClickListener.tipDialog.closeListener != null) {
            dismissClickListener.tipDialog.closeListener.onClose();
        }
    }

    // Ignores repeated clicks on the same view within the configured interval
    private static final void handleClick(DismissClickListener dismissClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectOfViewClick, ProceedingJoinPoint proceedingJoinPoint) {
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
