/*
 * Handles taps on the lessor entry: a click-throttling step decides whether the tap counts, and an
 * accepted tap is routed by supplier status. onClick builds an AspectJ join point for the call and
 * passes it, with the aspect from AspectClickUtils.aspectOf(), to onClickAroundAdvice. That method
 * decides whether to run onClickBody, which calls the activity's openCertificationByType with
 * userInfo.getSupplier(). The last-click view, time, interval and filter live on that single
 * aspect instance, so this throttling state is shared with every other listener that uses it.
 */
package com.zalvara.tgj.home.me.lessee.cer;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LessorClickListener implements View.OnClickListener {
    /**
     * Static join point description, created once when the class loads and reused by every
     * onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Kept for onClickBody, which reads the activity's userInfo field. An exception there is
     * raised inside the advice, where it is caught and printed.
     */
    final EnterpriseCertificationActivity activity;

    static {
        initStaticPart();
    }

    LessorClickListener(EnterpriseCertificationActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("EnterpriseCertificationActivity.java", LessorClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.me.lessee.cer.EnterpriseCertificationActivity$1",
                "android.view.View", "v", "", "void"), 62);
    }

    private static final void onClickBody(LessorClickListener listener, View view, JoinPoint joinPoint) {
        EnterpriseCertificationActivity activity = listener.activity;
        // The supplier status goes straight in as the switch type: 0, 1, 2 or 3 each open their
        // own flow, and any other value does nothing.
        activity.openCertificationByType(activity.userInfo.getSupplier());
    }

    // Click throttling: skips repeated clicks within the configured interval
    private static final void onClickAroundAdvice(LessorClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is disabled, every click runs the body at once and no last-click
            // state is updated.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Takes the join point's first argument, which is the same view that was passed to
            // onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, only a repeat on that same view inside the interval is
            // dropped; with none remembered, any click inside the interval is dropped. Example:
            // interval 500 ms and last click on this view at t=1000. A click at t=1300 is dropped
            // and moves the stored time to 1300, so steady tapping keeps extending the block.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // Accepted click: record the view and the time, then refresh the interval and filter
            // from ClickConfig, so a config change only affects comparisons from the next click
            // on.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter configured every accepted click runs; otherwise allowClick decides. A
            // rejected click still counts as the last click.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The join point uses this listener as both this and target, with the clicked view as its
        // only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAroundAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
