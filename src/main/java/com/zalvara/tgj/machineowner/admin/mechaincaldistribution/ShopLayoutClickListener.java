/*
 * Opens a web page from the fragment's shop row, but each tap first passes through a click
 * throttle whose state lives on the AspectClickUtils aspect. onClick wraps the tapped view in a
 * JoinPoint and hands it, together with the aspect, to throttleClick. throttleClick decides
 * whether doClick runs. The join point's static part is built once, when the class loads.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.circlemodel.UrlProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShopLayoutClickListener implements View.OnClickListener {

    final MachineDistributionFragment fragment;

    ShopLayoutClickListener(MachineDistributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument, and throttleClick reads it back through
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void doClick(ShopLayoutClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getActivity(), BaseWebViewActivity.class);
        // The page is whatever UrlProvider returns for key 6, opened with the "progress" flag set
        // to true.
        intent.putExtra("url", UrlProvider.getInstance().getUrl(6));
        intent.putExtra("progress", true);
        listener.fragment.startActivity(intent);
    }

    // Drops repeated clicks that come within the configured interval
    private static final void throttleClick(ShopLayoutClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This is logged on every tap, including taps that end up dropped.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig has throttling turned off, the click always runs and no click state
            // is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // If a view was recorded, only a repeat tap on that same view within the interval is
            // dropped, and a different view passes at once. If none was recorded, any tap within
            // the interval of the last time is dropped.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // A dropped tap still moves the last time forward, so steady tapping keeps
                    // being dropped. With a 500 ms interval, taps at 0, 300 and 700 ms run only
                    // the first.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are re-read from ClickConfig only after a tap passes, so a
            // new setting takes effect from the next tap.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // Without a filter the click runs; otherwise the filter decides for this view.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                doClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable from the checks or from doClick is printed and swallowed, so the tap
            // simply does nothing.
            e.printStackTrace();
        }
    }

    static {
        // This block runs before the field below in text order. Because that field has no
        // initializer, the value set here is kept.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("MachineDistributionFragment.java", ShopLayoutClickListener.class);
        // Describes onClick(View v) returning void as a method-execution join point; makeJP
        // combines this static part with the live listener and view on each tap.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionFragment$1", "android.view.View", "v", "", "void"), 145);
    }

}
