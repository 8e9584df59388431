/*
 * Click listener for the dialog's close button that dismisses the dialog, with a repeat-click
 * filter in front. onClick builds a join point from the static part made once in the static block
 * and passes it to onClickAround. That method uses the shared ClickAspect state, meaning the last
 * view, the last time, the interval and the filter, together with ClickConfig, to decide whether
 * onClickBody runs. All listeners that use ClickAspect.aspectOf() share that timing state.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.d.LogUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and reused by every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Package-private and final; the click body reads it to dismiss this dialog.
     */
    final CheckStarDialog dialog;

    static {
        initStaticPart();
    }

    CloseClickListener(CheckStarDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CheckStarDialog.java", CloseClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CheckStarDialog$1",
                        "android.view.View", "v", "", "void"), 72);
    }

    private static final void onClickBody(CloseClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Drops repeated clicks that come within the configured interval, then runs the click body
    private static final void onClickAround(CloseClickListener listener, View view, JoinPoint joinPoint,
                                            ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With filtering off, every click runs at once and no timing is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // The join point's first argument is the view handed to onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (ClickAspect.getLastView(aspect) != null) {
                // Example: with a stored interval of 500 and the same view clicked again 200 ms
                // later, the click is dropped and the time moves to now, so steady tapping keeps
                // being dropped.
                if (ClickAspect.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                // With no remembered view, any click inside the interval is dropped, whichever
                // view it hits.
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // A click that passes is remembered. Interval and filter are then reloaded from
            // ClickConfig, so the next check uses the values read here.
            ClickAspect.setLastView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // A null filter accepts every click; otherwise the filter decides and a rejected click
            // does nothing, though its time was already recorded.
            if (ClickAspect.getFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (ClickAspect.getFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, including one from dismiss, is printed and swallowed, so a click
            // never throws out of the listener.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAround(this, view, joinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
