/*
 * Listener for the confirm button of LogOffAccountActivity that opens the activity's warning
 * dialog, guarded against repeat taps. onClick hands the listener, the view and the result of b.c
 * to guardClick. guardClick decides from the AspectClickUtils instance state whether
 * showCancelDialog runs. That state is shared with CloseClickListener, so an accepted tap on the
 * close button becomes the remembered view and time that this button's next tap is measured
 * against.
 */
package com.zalvara.tgj.customer.setting.logoff;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

class CancelClickListener implements View.OnClickListener {

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick.
        initJoinPoint();
    }
    /*Static part of the woven onClick join point*/
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The screen whose dialog is opened.
     */
    final LogOffAccountActivity activity;

    CancelClickListener(LogOffAccountActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LogOffAccountActivity.java", CancelClickListener.class);

        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.setting.logoff.LogOffAccountActivity$2", "android.view.View", "v", "", "void"),
                52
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
    private static final void showCancelDialog(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint){
        cancelClickListener.activity.showCancelDialog();
    }

    /**
     * Drops a repeated click that comes within the configured interval, otherwise runs the click
     * if no filter is set or the filter accepts the clicked view.
     */
    private static final void guardClick(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint, AspectClickUtils clickUtils,
                                         ProceedingJoinPoint proceedingJoinPoint){
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            boolean globalEnable = ClickConfig.getInstance().isEnabled();
            // With the global switch off, the dialog opens on every tap and nothing is recorded.
            if(!globalEnable) {
                showCancelDialog(cancelClickListener, v, joinPoint);
                return;
            }

            // get the clicked object through JoinPoint
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];

            // A repeat tap on the remembered view is dropped while less than the stored interval
            // has passed, and each dropped tap moves the last time forward. E.g. with an interval
            // of 800 ms, taps at 0, 600 and 1300 ms: the second is dropped, and the third is also
            // dropped, because 1300 − 600 = 700 < 800.
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickedView // The same object was clicked twice.
                        && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            } else {
                // Before any view is remembered, a tap on any view inside the interval is dropped.
                if ((System.currentTimeMillis()- AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            }

            // Save the clicked object, the click time and the current config to AspectClickUtils.
            AspectClickUtils.setClickedView(clickUtils, clickedView);
            // The new interval and filter are stored only now, so they govern the next tap, not
            // this one.
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            //Filter objects based on different configs.
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                showCancelDialog(cancelClickListener, v, joinPoint);
                return;
            }
            // If a filter is set, the dialog opens only for views it accepts.
            if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                showCancelDialog(cancelClickListener, v, joinPoint);
            }
        } catch (Throwable throwable) {
            // A failure is printed and the dialog does not open.
            throwable.printStackTrace();
        }
    }
}
