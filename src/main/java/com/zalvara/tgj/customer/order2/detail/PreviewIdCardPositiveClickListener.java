/*
 * Sends a click to previewIdCardFront(3) on the fragment's presenter, filtered through a click
 * throttle whose state lives in AspectClickUtils. The class initialiser prepares the AspectJ
 * static part, and onClick builds a join point for each click. debounceClick reads the recorded
 * view, time, gap and filter and decides whether to drop the click. Otherwise it records the click
 * and calls invokeAction.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewIdCardPositiveClickListener implements View.OnClickListener {
    final NewOrderDetailFragment fragment;

    PreviewIdCardPositiveClickListener(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // clickJoinPoint is filled here before any instance can be clicked, so onClick does not
        // see it null.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("NewOrderDetailFragment.java", PreviewIdCardPositiveClickListener.class);
        clickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$3",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        317);
    }

    /**
     * The view and join point are passed along but not used; the result depends only on the
     * presenter and the fixed argument 3.
     */
    private static final void invokeAction(
            PreviewIdCardPositiveClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.previewIdCardFront(3);
    }

    private static final void debounceClick(
            PreviewIdCardPositiveClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.warn("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            }
            // Same object as view, read back from the join point's arguments as built in onClick.
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // Ignore a repeated click that comes too soon after the last one
            if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                // Elapsed milliseconds are compared against the stored click count, which is used
                // as the gap. Example: with a gap of 400 and the last time at 7000, a click at
                // 7350 gives 350 < 400, so it is dropped. A click at 7400 or later, with none in
                // between, passes.
                if (System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspectClickUtils)
                        < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // The dropped click becomes the new reference time, so clicks closer together
                    // than the gap keep being dropped.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView
                    && System.currentTimeMillis()
                    - AspectClickUtils.getLastClickTime(aspectClickUtils)
                    < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            // Gap and filter are refreshed from ClickConfig only when a click is accepted.
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                // If the filter rejects the view, nothing runs, though the click is already
                // recorded.
                invokeAction(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Left without an initializer, since one would run after the static block and undo its
     * assignment.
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
