/*
 * Runs deleteImage(4) on the fragment's presenter when its view is clicked, unless the click
 * throttle holds the click back. onClick builds a join point from the static part prepared in
 * initJoinPoint. It passes that join point, with the object from AspectClickUtils.getInstance(),
 * to debounceClick. debounceClick reads and updates the last clicked view, its time, the gap and
 * the filter before deciding whether invokeAction is called.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteIdCardNegativeClickListener implements View.OnClickListener {
    final NewOrderDetailFragment fragment;

    DeleteIdCardNegativeClickListener(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("NewOrderDetailFragment.java", DeleteIdCardNegativeClickListener.class);
        clickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$11",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        811);
    }

    private static final void invokeAction(
            DeleteIdCardNegativeClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.deleteImage(4);
    }

    private static final void debounceClick(
            DeleteIdCardNegativeClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.warn("ProceedingJoinPoint", "onClick");
        try {
            // With throttling off, the action runs at once and the last-click record is left
            // untouched, so it keeps its old values until throttling is on again.
            if (!ClickConfig.getInstance().isEnabled()) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            }
            // This is the view handed to makeJP in onClick, so it is the same object as view.
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // Ignore a repeated click that comes too soon after the last one
            if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                // Elapsed milliseconds are tested against the stored click count, which serves as
                // the gap. Example: with the last click at 2000 and a gap of 600, a click at 2400
                // gives 400 < 600, so the click is dropped.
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
                // The time is refreshed even on a dropped click, so tapping the same view every
                // 400 ms against a 600 ms gap never gets through.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Only an accepted click reaches this point, and it becomes the reference for the next
            // check.
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                // A filter that rejects the view still leaves the click recorded, so a quick retry
                // on that view is dropped too.
                invokeAction(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * No initializer here, since one would run after the static block above, in textual order, and
     * reset the value it set.
     */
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
