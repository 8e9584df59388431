/*
 * Triggers the fragment's onRefresh when the bound CircleFragment view is tapped. onClick forwards
 * the tap to throttledClick, which drops repeats that come too fast using state held in the
 * AspectClickUtils object, so rapid tapping does not start several refreshes. clickJoinPoint is
 * prepared once in the static block.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {

    /**
     * Fragment whose onRefresh is called; set once in the constructor.
     */
    final CircleFragment fragment;

    RefreshClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", RefreshClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$8", "android.view.View", "v", "", "void"), 323);
    }

    private static final void refreshList(RefreshClickListener refreshClickListener, View view, JoinPoint joinPoint) {
        // The call goes straight to the fragment with no login check, unlike the other listeners
        // here.
        refreshClickListener.fragment.onRefresh();
    }

    private static final void throttledClick(RefreshClickListener refreshClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // If ClickConfig is disabled, every tap refreshes with no timing check.
            if (!ClickConfig.getInstance().isEnabled()) {
                refreshList(refreshClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop clicks that come within the configured interval of the last one
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)
                    < AspectClickUtils.getClickCount(clickUtils)) {
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            // The view, time, interval and filter are all updated together after a tap passes,
            // before the action runs.
            AspectClickUtils.setClickedView(clickUtils, clickView);
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            // A null filter lets every accepted tap refresh; a non-null filter must accept
            // clickView first.
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                refreshList(refreshClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                refreshList(refreshClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // An exception thrown by onRefresh is printed here and does not propagate to the
            // caller of onClick.
            e.printStackTrace();
        }
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        throttledClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    //=============Aspect==================
    private static JoinPoint.StaticPart clickJoinPoint;
}
