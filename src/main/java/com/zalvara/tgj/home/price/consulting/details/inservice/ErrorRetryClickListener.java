/*
 * Retry handler for the error layout: it repeats the order detail load, with click debouncing.
 * onClick wraps the view in an AspectJ join point, and onClickAround decides whether the click
 * counts. The debounce state (last view, last time, interval, filter) lives in the
 * AspectClickUtils instance returned by getInstance, which the other listeners in this package
 * also use. A click that passes calls loadOrderDetail with the fragment's orderId at that moment.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorRetryClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final ConsultingPriceInServiceFragment fragment;

    static {
        initStaticPart();
    }

    ErrorRetryClickListener(ConsultingPriceInServiceFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        // Builds the static part that every join point made in onClick shares; onClickAround only
        // reads the view argument back from it.
        Factory factory = new Factory("ConsultingPriceInServiceFragment.java", ErrorRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.inservice.ConsultingPriceInServiceFragment$4",
                        "android.view.View", "v", "", "void"), 248);
    }

    @Override
    public void onClick(View view) {
        // This listener serves as both this and target, and the clicked view is the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAround(AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // 点击防抖处理
    private void onClickAround(AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // 当点击防抖未打开时点击事件直接生效
            if (!ClickConfig.getInstance().isEnabled()) {
                ((PriceOrderInServicePresenter) fragment.presenter).loadOrderDetail(fragment.orderId);
                return;
            }
            View clickedView = (View) joinPoint.getArgs()[0];
            // A click is swallowed when less than getClickCount milliseconds have passed since the
            // last click, whether on the same view or when no view is recorded. Example: 500
            // stored and a tap after 300 ms, so the tap is dropped. Each dropped tap also moves
            // the last click time forward, so fast repeated taps stay blocked.
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView) {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            }
            // An accepted click records this view and time and reloads interval and filter from
            // ClickConfig, so a config change takes effect from the next click.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                ((PriceOrderInServicePresenter) fragment.presenter).loadOrderDetail(fragment.orderId);
                return;
            }
            boolean isValid = AspectClickUtils.getFilter(aspect).accept(clickedView);
            if (isValid) {
                ((PriceOrderInServicePresenter) fragment.presenter).loadOrderDetail(fragment.orderId);
            }
        } catch (Throwable t) {
            // Any failure, including one from the load call, is printed and not passed on.
            t.printStackTrace();
        }
    }
}
