/*
 * Turns a click into a call to deleteImage(3) on the fragment's presenter, but only after a click
 * throttle has let it through. onClick wraps the view in an AspectJ join point built from a static
 * part set up when the class loads. debounceClick then decides, from ClickConfig and the
 * last-click record kept in AspectClickUtils, whether invokeAction runs. That record is read and
 * rewritten on every click, so the order of its checks and updates matters.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteIdCardPositiveClickListener implements View.OnClickListener {
    final NewOrderDetailFragment fragment;

    DeleteIdCardPositiveClickListener(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("NewOrderDetailFragment.java", DeleteIdCardPositiveClickListener.class);
        clickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$10",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        800);
    }

    private static final void invokeAction(
            DeleteIdCardPositiveClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.deleteImage(3);
    }

    private static final void debounceClick(
            DeleteIdCardPositiveClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.warn("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // Ignore a repeated click that comes too soon after the last one
            if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                // The stored click count is compared with elapsed milliseconds, so it acts as the
                // minimum gap between clicks. While no view is recorded yet, this test holds back
                // a click on any view. Example: with a gap of 500 and the last click at 10000, a
                // click at 10300 gives 300 < 500, so it is dropped.
                if (System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspectClickUtils)
                        < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // Refreshing the time on a dropped click stretches the wait: a click at 10700
                    // is only 400 after 10300, so it is dropped too.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView
                    && System.currentTimeMillis()
                    - AspectClickUtils.getLastClickTime(aspectClickUtils)
                    < AspectClickUtils.getClickCount(aspectClickUtils)) {
                // Only a repeat on the recorded view is held back here; a click on another view
                // passes even inside the gap.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            // Gap and filter are reloaded only when a click is accepted, so the check above uses
            // the values stored at the previous accepted click.
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                invokeAction(listener, view, proceedingJoinPoint);
                return;
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                invokeAction(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any failure, including one from the presenter, is printed and swallowed, so onClick
            // does not throw from here.
            throwable.printStackTrace();
        }
    }

    /**
     * Must stay without an initializer: one here would run after the static block above and
     * overwrite the value set there.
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
