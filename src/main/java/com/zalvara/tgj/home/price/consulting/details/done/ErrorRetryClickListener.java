/*
 * Reloads the order detail when errorLayout is tapped, after the shared click-throttling aspect
 * decides whether the tap counts. onClick builds a join point from a static part made once per
 * class and passes it, with the aspect, to onClickAdvice. onClickAdvice calls onClickBody only for
 * accepted clicks.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorRetryClickListener implements View.OnClickListener {
    /**
     * Created in the static initializer and reused for every click; it names onClick with a single
     * View argument.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final ConsultingPriceDoneFragment fragment;

    static {
        initStaticPart();
    }

    ErrorRetryClickListener(ConsultingPriceDoneFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ConsultingPriceDoneFragment.java", ErrorRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.done.ConsultingPriceDoneFragment$1",
                        "android.view.View", "v", "", "void"), 196);
    }

    /**
     * Ignores v and the join point and asks the presenter to load the detail for the fragment's
     * current orderId.
     */
    private static final void onClickBody(ErrorRetryClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.presenter.loadDetail(listener.fragment.orderId);
    }

    // Single-click guard: drops repeated clicks that come within the configured interval
    private static final void onClickAdvice(ErrorRetryClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, only a repeat on that same view within the interval is
            // dropped. With an interval of 500, taps at 1000 and 1300 drop the second and move the
            // last time to 1300, so a tap at 1700 is dropped too.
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
            // An accepted click stores its view and time and refreshes the interval and filter
            // from ClickConfig, so config changes apply from the next click.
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
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
