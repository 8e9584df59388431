/*
 * Listener for the close button that finishes LogOffAccountActivity, wrapped in a repeat-tap
 * guard. onClick passes the static onClickStaticPart, this listener and the view to b.c, then hands the
 * result to guardClick. guardClick compares the clicked view and the time with the state kept in
 * the AspectClickUtils instance from getInstance, and calls finishActivity only when the tap
 * passes. CancelClickListener reads and writes the same instance, so an accepted tap on either
 * button replaces the remembered view, time, interval and filter for both.
 */
package com.zalvara.tgj.customer.setting.logoff;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

class CloseClickListener implements View.OnClickListener {

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick.
        initJoinPoint();
    }
    /*Static part of the woven onClick join point*/
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The screen to finish. It is kept for the whole life of the listener.
     */
    final LogOffAccountActivity activity;

    CloseClickListener(LogOffAccountActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LogOffAccountActivity.java", CloseClickListener.class);

        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.setting.logoff.LogOffAccountActivity$1", "android.view.View", "v", "", "void"),
                46
        );
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AspectClickUtils aspectClickUtils = AspectClickUtils.getInstance();
        guardClick(this, v, joinPoint, aspectClickUtils, (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The actual click action. v and joinPoint are not used.
     */
    private static final void finishActivity(CloseClickListener closeClickListener, View v, JoinPoint joinPoint){
        closeClickListener.activity.finish();
    }

    /**
     * Drops a repeated click that comes within the configured interval, otherwise runs the click
     * if no filter is set or the filter accepts the clicked view.
     */
    private static final void guardClick(CloseClickListener closeClickListener, View v, JoinPoint joinPoint, AspectClickUtils clickUtils,
                                         ProceedingJoinPoint proceedingJoinPoint){
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the global switch off, every tap runs at once, with no interval check and
            // nothing recorded.
            boolean globalEnable = ClickConfig.getInstance().isEnabled();
            if(!globalEnable) {
                finishActivity(closeClickListener, v, joinPoint);
                return;
            }

            // get the clicked object through JoinPoint
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];

            // The interval is read through getClickCount. With a remembered view, only a repeat
            // tap on that same view inside the interval is dropped. E.g. with a 500 ms interval, a
            // last tap at t=1000 and the same view at t=1300: 300 < 500, so the tap is dropped and
            // the last time moves to 1300. A steady run of taps therefore keeps being dropped.
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickedView // The same object was clicked twice.
                        && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            } else {
                // With no view remembered yet, any tap inside the interval is dropped, whatever
                // view it is on.
                if ((System.currentTimeMillis()- AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            }

            // Save the clicked object, the click time and the current config to AspectClickUtils.
            AspectClickUtils.setClickedView(clickUtils, clickedView);
            // The interval checked above is the one stored at the previous accepted tap. A new
            // getClickInterval value only applies from the next tap.
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            //Filter objects based on different configs.
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                finishActivity(closeClickListener, v, joinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                // A filter that rejects the view drops the tap, but the view and time were already
                // recorded above.
                finishActivity(closeClickListener, v, joinPoint);
            }
        } catch (Throwable throwable) {
            // Any failure, such as the first argument not being a View, is printed and the tap is
            // lost.
            throwable.printStackTrace();
        }
    }
}
