/*
 * Handles clicks on the back button by finishing the activity, but runs each click through a
 * repeat-click check first. A join-point descriptor is built once in the static initializer.
 * onClick wraps each click in a join point and hands it, with the instance returned by
 * AspectClickUtils.aspectOf(), to onClickAdvice. That method reads and updates the last clicked
 * view, last click time, interval and filter stored on that instance, and it calls onClickBody
 * only when the click passes.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.search;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SingleClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickJoinPoint;
    final MiddleTransfersAssetSearchActivity activity;

    static {
        // Runs once when the class loads, so onClickJoinPoint exists before any click arrives.
        initJoinPoints();
    }

    SingleClickListener(MiddleTransfersAssetSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MiddleTransfersAssetSearchActivity.java", SingleClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.MiddleTransfersAssetSearchActivity$2",
                        "android.view.View", "v", "", "void"), 136);
    }

    private static final void onClickBody(SingleClickListener listener, View v, JoinPoint joinPoint) {
        // Runs only when onClickAdvice lets the click through.
        listener.activity.finish();
    }

    // 防止重复点击：同一控件在间隔时间内的再次点击被忽略
    private static final void onClickAdvice(SingleClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
        try {
            // With the check turned off in ClickConfig, every click finishes the activity at once
            // and no click state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                // A repeat on the same view inside the interval is dropped, and the stored time
                // moves forward. If the interval were 500 ms, clicks at 0, 300 and 700 would let
                // only the first through, because 700 is measured from 300.
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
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
            // Interval and filter are taken from ClickConfig only after a click is accepted, so a
            // config change first affects the comparison on the following click.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // A filter that rejects the view still leaves its view and time recorded, so a quick
            // retry on it is dropped as a repeat.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
