/*
 * Refetches the record when the error layout is tapped, behind the same click throttle as the
 * other listeners; the fragment's error handlers are what show that layout. A tap builds a join
 * point holding the clicked view. The throttle then uses the stored last view, last-click time,
 * interval and optional filter to decide whether doRertry runs.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryListener implements android.view.View.OnClickListener {
    /**
     * Shared by every instance and set when the class is loaded.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Needed to reach the fragment's presenter.
     */
    private final FinanceInfoFragment fragment;

    static {
        initStaticPart();
    }

    RetryListener(FinanceInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FinanceInfoFragment.java", RetryListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.financeinfo.FinanceInfoFragment$3",
                        "android.view.View", "v", "", "void"), 148);
    }

    @Override
    public void onClick(View v) {
        // Passing v as the single argument is what lets the throttle read it back from getArgs.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickThrottled(v, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks that come within the configured interval
    private void onClickThrottled(View v, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling off, every tap refetches.
            if (!ClickConfig.getInstance().isEnabled()) {
                doRertry(v);
                return;
            }
            View clickedView = (View) joinPoint.getArgs()[0];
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
            // The view and time are recorded before the filter check, so a tap the filter rejects
            // still starts a new interval.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                doRertry(v);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                doRertry(v);
            }
        } catch (Throwable e) {
            // Failures thrown during the tap are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * A successful fetch lands in showFinanceInfo, which hides the error layout again.
     */
    private void doRertry(View v) {
        fragment.presenter.loadFinanceInfo();
    }
}
