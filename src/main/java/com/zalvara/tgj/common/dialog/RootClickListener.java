/*
 * Click listener for the dialog's root layout that dismisses the dialog, with a repeat-click
 * filter in front. onClick builds a join point from the static part created once in the static
 * block and passes it to onClickAround. That method checks the shared ClickAspect state (last
 * view, last time, interval, filter) against ClickConfig before running onClickBody. The timing
 * state comes from ClickAspect.aspectOf(), so it is shared with the close button's listener.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.d.LogUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RootClickListener implements View.OnClickListener {
    /**
     * Created once in the static block; every click reuses it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * The dialog that onClickBody dismisses.
     */
    final CheckStarDialog dialog;

    static {
        initStaticPart();
    }

    RootClickListener(CheckStarDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CheckStarDialog.java", RootClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.CheckStarDialog$2",
                        "android.view.View", "v", "", "void"), 78);
    }

    private static final void onClickBody(RootClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Drops repeated clicks that come within the configured interval, then runs the click body
    private static final void onClickAround(RootClickListener listener, View view, JoinPoint joinPoint,
                                            ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the click runs straight away and leaves the timing
            // state untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Taken from the join point's first argument, which is the view passed to onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (ClickAspect.getLastView(aspect) != null) {
                // Example: with a stored interval of 500, a second click on the same view 300 ms
                // later is dropped and the time reset to now, so quick repeated taps never get
                // through.
                if (ClickAspect.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                // When no view has been remembered, any click within the interval is dropped,
                // regardless of which view was hit.
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted click is recorded. Interval and filter are re-read from ClickConfig, so
            // the values read here govern the next click.
            ClickAspect.setLastView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // With no filter, every accepted click runs; with one, only views it accepts run,
            // though the time is recorded either way.
            if (ClickAspect.getFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (ClickAspect.getFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Every Throwable, including one thrown by dismiss, is printed and swallowed, so the
            // listener never throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAround(this, view, joinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
