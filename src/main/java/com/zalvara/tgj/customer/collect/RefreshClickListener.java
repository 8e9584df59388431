/*
 * Refreshes the collect fragment when its error layout is clicked, passing each click through a
 * join point so repeated taps can be filtered. The static join point is built once when the class
 * loads. Each onClick wraps its arguments into a join point and hands it, with
 * AspectClickUtils.aspectOf(), to aroundClick, which decides whether performClick
 * runs the refresh. The throttling state is read from and written to that AspectClickUtils
 * instance.
 */
package com.zalvara.tgj.customer.collect;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final NewCollectFragment fragment;

    static {
        // Must run before any click, since onClick reads clickJoinPoint.
        initJoinPoint();
    }

    RefreshClickListener(NewCollectFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("NewCollectFragment.java", RefreshClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.collect.NewCollectFragment$3", "android.view.View", "v", "", "void"), 133);
    }

    private static final void performClick(RefreshClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onRefresh();
    }

    // Drops repeated clicks that arrive within the configured interval before running the click body
    private static final void aroundClick(RefreshClickListener refreshClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is disabled in ClickConfig, every click refreshes.
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick(refreshClickListener, view, proceedingJoinPoint);
                return;
            }
            // The clicked view is taken from the join point's first argument.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // The value from getClickCount is compared with elapsed milliseconds, so it acts
                // as the minimum gap: with 500, a second tap on the same view 200 ms later is
                // dropped and the timer restarts, so steady rapid tapping keeps being dropped.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            // The gap and filter are reloaded from ClickConfig only after a click passes, so the
            // next check uses these values.
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            // With no filter the click passes; otherwise the refresh runs only if the filter
            // accepts the view.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                performClick(refreshClickListener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                performClick(refreshClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any failure is printed and the click is dropped.
            e.printStackTrace();
        }
    }
}
