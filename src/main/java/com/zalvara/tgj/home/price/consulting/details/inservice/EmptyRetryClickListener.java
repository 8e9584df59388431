/*
 * Retry handler for the empty view: the same debounced reload of the order detail as the
 * error-layout handler. onClick builds a join point around the clicked view and hands it to
 * onClickAround with the shared AspectClickUtils instance. There the timing and filter checks
 * decide whether loadOrderDetail runs with the fragment's current orderId. Because the debounce
 * state is shared, a tap here shortly after a tap on another listener's view can still pass, while
 * an immediate second tap on this view is dropped.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final ConsultingPriceInServiceFragment fragment;

    static {
        initStaticPart();
    }

    EmptyRetryClickListener(ConsultingPriceInServiceFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        // The static part is built once per class and reused for every click.
        Factory factory = new Factory("ConsultingPriceInServiceFragment.java", EmptyRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.inservice.ConsultingPriceInServiceFragment$5",
                        "android.view.View", "v", "", "void"), 254);
    }

    @Override
    public void onClick(View view) {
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
            // The elapsed time is compared with getClickCount in milliseconds. Example: last click
            // at 1000, now 1200, interval 500, so 200 < 500 and the click is dropped. The last
            // time becomes 1200, extending the window.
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
            // Accepted clicks store this view, the time and fresh interval and filter values from
            // ClickConfig.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // Without a filter the click passes; otherwise the filter's accept decides for this
            // view.
            if (AspectClickUtils.getFilter(aspect) == null) {
                ((PriceOrderInServicePresenter) fragment.presenter).loadOrderDetail(fragment.orderId);
                return;
            }
            boolean isValid = AspectClickUtils.getFilter(aspect).accept(clickedView);
            if (isValid) {
                ((PriceOrderInServicePresenter) fragment.presenter).loadOrderDetail(fragment.orderId);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
