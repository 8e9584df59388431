/*
 * Calls previewDriverFront(1) on the fragment's presenter for a click, gated by a time-based click
 * throttle. The static block builds the AspectJ static part once, and each onClick makes a join
 * point around the view. onClick passes that join point to debounceClick, which consults
 * ClickConfig and the last-click record in AspectClickUtils. If the click gets through,
 * debounceClick updates the record and then calls invokeAction.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewDriverPhotoPositiveClickListener implements View.OnClickListener {
    final NewOrderDetailFragment fragment;

    PreviewDriverPhotoPositiveClickListener(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // Runs once when the class is initialised, so clickJoinPoint is set before any onClick
        // reads it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("NewOrderDetailFragment.java", PreviewDriverPhotoPositiveClickListener.class);
        clickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$1",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        305);
    }

    /**
     * Uses neither the view nor the join point; the only effect is the presenter call.
     */
    private static final void invokeAction(
            PreviewDriverPhotoPositiveClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.previewDriverFront(1);
    }

    /**
     * invokeAction is reached only when throttling is off, no filter is set, or the filter accepts
     * the view; every other path returns without acting.
     */
    private static final void debounceClick(
            PreviewDriverPhotoPositiveClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.warn("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // Ignore a repeated click that comes too soon after the last one
            if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                // The gap is the stored click count, in milliseconds. Before any view is recorded,
                // this test applies to every view. Example: with a gap of 300 and the last time at
                // 5000, a click at 5200 gives 200 < 300, so it is dropped.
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
                // A different view is not held back here, even inside the gap; only a repeat on
                // the recorded view is.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            // The new gap and filter take effect from the next click; this click was checked with
            // the values stored at the last accepted one.
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                invokeAction(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Exceptions from the presenter or the filter end here too, so the click handler
            // itself does not throw.
            throwable.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View view) {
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
