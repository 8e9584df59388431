/*
 * Makes a click call previewDriverBack(2) on the fragment's presenter unless the click throttle
 * rejects it. A static part for the join point is prepared when the class loads, and onClick wraps
 * the view in a join point. debounceClick checks ClickConfig and compares elapsed time with the
 * gap kept in AspectClickUtils. It then records the accepted click and applies the configured
 * filter before invokeAction runs.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewDriverPhotoNegativeClickListener implements View.OnClickListener {
    /**
     * Read only by invokeAction.
     */
    final NewOrderDetailFragment fragment;

    PreviewDriverPhotoNegativeClickListener(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("NewOrderDetailFragment.java", PreviewDriverPhotoNegativeClickListener.class);
        clickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$2",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        311);
    }

    private static final void invokeAction(
            PreviewDriverPhotoNegativeClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.previewDriverBack(2);
    }

    private static final void debounceClick(
            PreviewDriverPhotoNegativeClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.warn("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                // The throttle can be switched off in ClickConfig; then each click acts at once,
                // without checking or updating the record.
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // Ignore a repeated click that comes too soon after the last one
            if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                // Example with a gap of 1000: the last accepted click is at 20000 and a new click
                // comes at 20800. That gives 800 < 1000, so nothing runs and the stored time moves
                // to 20800.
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
                // A repeat on the recorded view inside the gap is dropped and pushes the window
                // on, just as in the branch above.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Recording happens before the filter check, so a view the filter rejects still counts
            // as the last click.
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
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
            // Printing and swallowing here keeps any exception from the presenter or the filter
            // out of onClick.
            throwable.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View view) {
        // The view is the join point's only argument, which debounceClick reads back through
        // getArgs()[0].
        JoinPoint joinPoint =
                Factory.makeJP(clickJoinPoint, this, this, view);
        // The cast relies on Factory.makeJP returning an object that also implements
        // ProceedingJoinPoint. It runs outside the try in debounceClick.
        debounceClick(
                this,
                view,
                joinPoint,
                AspectClickUtils.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }
}
