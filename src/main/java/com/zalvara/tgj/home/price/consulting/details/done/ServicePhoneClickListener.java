/*
 * Opens the call dialog for the order's service phone when the contact button is tapped, passing
 * each tap through the click-throttling aspect. showDetail creates one listener per loaded bean,
 * so the number comes from the bean that was current at that load. onClick builds a join point
 * from a static part made once, and onClickAdvice decides whether onClickBody runs.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ServicePhoneClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ConsultingPriceDoneFragment fragment;
    /**
     * Held for the listener's lifetime; getServicePhone is read at click time, not at
     * construction.
     */
    final PriceOrderDetailBean bean;

    static {
        initStaticPart();
    }

    ServicePhoneClickListener(ConsultingPriceDoneFragment fragment, PriceOrderDetailBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ConsultingPriceDoneFragment.java", ServicePhoneClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.done.ConsultingPriceDoneFragment$6",
                        "android.view.View", "v", "", "void"), 323);
    }

    /**
     * Routes through showCallDialog, which replaces any call dialog already open.
     */
    private static final void onClickBody(ServicePhoneClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.showCallDialog(listener.bean.getServicePhone());
    }

    // Single-click guard: drops repeated clicks that come within the configured interval
    private static final void onClickAdvice(ServicePhoneClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled config skips throttling entirely.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Same-view repeats within the interval are dropped and restart the wait. With an
            // interval of 400, taps at 0, 300 and 600 keep only the first, since each gap of 300
            // is below 400.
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
            // Accepted taps record the view and time and copy the current interval and filter from
            // ClickConfig.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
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
        // The join point carries this as both this and target and v as its only argument, which
        // onClickAdvice reads back at index 0.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
