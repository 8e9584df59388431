/*
 * Handles a tap by hiding the fragment's searchLayout and showing its xListView, but only once a
 * click-throttling step lets the tap through. onClick builds an AspectJ join point from a static
 * part that is prepared once when the class loads. It then hands that join point, with the aspect
 * instance from AspectClickUtils.aspectOf(), to onClickAround. onClickAround checks ClickConfig
 * and the aspect's stored last view, time, interval and filter, and calls onClickBody only when it
 * accepts the tap.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchHideClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and read by onClick on every tap, so initJoinPoints has
     * to run before any click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleFragment fragment;

    static {
        initJoinPoints();
    }

    SearchHideClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", SearchHideClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$9", "android.view.View",
                        "v", "", "void"), 329);
    }

    /**
     * Shows the list in place of the search panel; it reads neither the view nor the join point.
     */
    private static final void onClickBody(SearchHideClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.searchLayout.setVisibility(View.GONE);
        listener.fragment.xListView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns normally in every case. A dropped tap, a tap the filter rejects, and any Throwable
     * from the config or the body all end here, and a Throwable is only printed.
     */
    private static final void onClickAround(SearchHideClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // Read back from the join point's arguments, which onClick filled with v, so this is
            // the tapped view.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // Resetting the time on a dropped tap stretches the window. With a 500 ms
                    // interval, taps on one view at 1000, 1300 and 1700 give gaps of 300 and 400,
                    // both under 500, so only the first tap counts.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are copied from ClickConfig only after a tap is accepted, so
            // the checks above always use the values stored by the previous accepted tap.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
