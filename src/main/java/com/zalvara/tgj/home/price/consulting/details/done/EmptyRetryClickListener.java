/*
 * Retries loading the order detail when the empty view is tapped, gated by the same
 * click-throttling aspect as the other listeners in this package. A per-class static part
 * describes onClick. Each tap builds a join point with it and runs onClickAdvice, which forwards
 * accepted taps to onClickBody.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer; every join point made in onClick shares it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final ConsultingPriceDoneFragment fragment;

    static {
        initStaticPart();
    }

    EmptyRetryClickListener(ConsultingPriceDoneFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ConsultingPriceDoneFragment.java", EmptyRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.done.ConsultingPriceDoneFragment$2",
                        "android.view.View", "v", "", "void"), 202);
    }

    /**
     * Uses only the fragment reference and reloads the detail for whatever orderId the fragment
     * holds at click time.
     */
    private static final void onClickBody(EmptyRetryClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.presenter.loadDetail(listener.fragment.orderId);

    }

    // Single-click guard: drops repeated clicks that come within the configured interval
    private static final void onClickAdvice(EmptyRetryClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every tap reloads with no timing check.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Time is measured from the last recorded tap, dropped or not, because a dropped tap
            // also updates the last click time. With an interval of 300, taps at 0, 200 and 450 on
            // this view keep only the first. A different remembered view lets the tap through.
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
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter accepts every tap; otherwise the filter's accept decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // AspectClickUtils.aspectOf() returns the shared aspect instance, so the last view and
        // time are common to all listeners that use it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
