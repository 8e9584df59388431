/*
 * Debounced handler for the contact button: it opens the call dialog for the order's service
 * phone. showDetailInfo creates a new instance on every load, with the bean from that load, and
 * onClick routes the view through an AspectJ join point into onClickAround. The debounce state is
 * held in the AspectClickUtils instance from getInstance, which the retry and contract listeners
 * here also use. When a click passes, fragment.showCallDialog receives bean.getServicePhone().
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final ConsultingPriceInServiceFragment fragment;
    /**
     * Order loaded when the listener was created; its service phone is read only at click time.
     */
    final PriceOrderDetailBean bean;

    static {
        initStaticPart();
    }

    CallClickListener(ConsultingPriceInServiceFragment fragment, PriceOrderDetailBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initStaticPart() {
        // Static part shared by all join points this listener creates.
        Factory factory = new Factory("ConsultingPriceInServiceFragment.java", CallClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.inservice.ConsultingPriceInServiceFragment$6",
                        "android.view.View", "v", "", "void"), 304);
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
                // With debouncing off, each tap opens a new call dialog, and showCallDialog
                // dismisses the previous one.
                fragment.showCallDialog(bean.getServicePhone());
                return;
            }
            View clickedView = (View) joinPoint.getArgs()[0];
            // Taps closer together than getClickCount milliseconds are dropped, on the same view
            // or when none is recorded, and each drop restarts the window; a tap on a different
            // recorded view passes.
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
            // Records the accepted tap and refreshes interval and filter from ClickConfig for
            // later taps.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                fragment.showCallDialog(bean.getServicePhone());
                return;
            }
            boolean isValid = AspectClickUtils.getFilter(aspect).accept(clickedView);
            if (isValid) {
                fragment.showCallDialog(bean.getServicePhone());
            }
        } catch (Throwable t) {
            // Failures are only printed, so a tap never crashes the screen.
            t.printStackTrace();
        }
    }

}
