/*
 * Handles the dialog's negative button: after a throttle check, it dismisses the dialog and
 * reports a negative choice. `onClick` turns the clicked view into an AspectJ join point whose
 * single argument is that view. `aroundCancelClick` then applies the throttle held in the shared
 * `AspectClickUtils` singleton before `dismissAndNotifyCancel` runs. Because the reload and
 * confirm listeners use the same singleton, a click on one button records state that the next
 * click on any of them is checked against.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    static {
        // Assigns `joinPoint` during class initialisation, before any instance can receive a
        // click.
        initCancelJoinPoint();
    }

    private static JoinPoint.StaticPart joinPoint;
    final PrivacyDialog dialog;

    CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    private static void initCancelJoinPoint() {
        Factory factory = new Factory("PrivacyDialog.java", CancelClickListener.class);
        // The static part is shared by all instances of this listener.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.PrivacyDialog$2", "android.view.View", "v", "", "void"), 100);
    }

    private static final void dismissAndNotifyCancel(CancelClickListener cancelClickListener, View view, JoinPoint point) {
        // `dismissAllowingStateLoss` avoids the exception a plain `dismiss` would throw if the
        // click lands after the host's state has been saved.
        cancelClickListener.dialog.dismissAllowingStateLoss();
        // The listener is called after the dismiss request, and only when one was set.
        if (cancelClickListener.dialog.choiceListener != null) {
            cancelClickListener.dialog.choiceListener.onChoice(false);
        }
    }

    // Skips clicks repeated within the configured interval
    private static final void aroundCancelClick(CancelClickListener cancelClickListener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingPoint) {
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
