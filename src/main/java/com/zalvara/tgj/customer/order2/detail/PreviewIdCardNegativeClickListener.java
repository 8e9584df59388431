/*
 * Handles a click by calling previewIdCardBack(4) on the fragment's presenter, with a time-based
 * guard against repeat clicks. onClick creates a join point from the static part made at class
 * load. debounceClick uses ClickConfig and the record in AspectClickUtils to drop clicks that come
 * too soon, records accepted ones and runs the configured filter. invokeAction then makes the
 * presenter call.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewIdCardNegativeClickListener implements View.OnClickListener {
    final NewOrderDetailFragment fragment;

    PreviewIdCardNegativeClickListener(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("NewOrderDetailFragment.java", PreviewIdCardNegativeClickListener.class);
        clickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$4",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        324);
    }

    private static final void invokeAction(
            PreviewIdCardNegativeClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.previewIdCardBack(4);
    }

    /**
     * Ends in one of four ways: action run directly, click dropped as too soon, action run after
     * the filter, or click recorded but rejected by the filter.
     */
    private static final void debounceClick(
            PreviewIdCardNegativeClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.warn("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // Ignore a repeated click that comes too soon after the last one
            if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                // The recorded click count is the minimum gap in milliseconds. Example: with a gap
                // of 250 and the last click at 3000, a click at 3100 gives 100 < 250, so it is
                // dropped.
                if (System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspectClickUtils)
                        < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView
                    && System.currentTimeMillis()
                    - AspectClickUtils.getLastClickTime(aspectClickUtils)
                    < AspectClickUtils.getClickCount(aspectClickUtils)) {
                // Clicks on other views skip this branch and are accepted even within the gap;
                // only the recorded view is held back.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            // Set just before the filter runs, so a later click is measured from this one whether
            // or not the filter accepts it.
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                invokeAction(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Everything thrown in the body, the presenter call included, is printed and not
            // rethrown.
            throwable.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View view) {
        // This listener is passed as both this and target, and the view as the only argument.
        JoinPoint joinPoint =
                Factory.makeJP(clickJoinPoint, this, this, view);
        debounceClick(
                this,
                view,
                joinPoint,
                AspectClickUtils.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }
}
