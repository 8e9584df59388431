/*
 * Listens for taps on the mailbox row, whose action method does nothing. The tap still goes
 * through the same join-point construction and throttle as the other rows. It therefore updates
 * the shared AspectClickUtils record of last view and time even though no visible effect follows.
 * The static join-point part is created once at class load.
 */
package com.zalvara.tgj.customer.customerservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailboxClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and set by initStaticPart before any onClick can use it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    // Clicking the mailbox row has no action.
    private static final void onMailboxClicked(MailboxClickListener proxy, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // Passes the shared throttle instance on; the join point carries v as its single argument.
        interceptClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(MailboxClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // Because the record is shared, a mailbox tap makes the next tap on another row
                // pass the view comparison at once. A second mailbox tap 200 ms later with an
                // interval of 500 is dropped.
                if (AspectClickUtils.getClickedView(aspectClickUtil) != null) {
                    if (AspectClickUtils.getClickedView(aspectClickUtil) != onClickView) {
                        isClick = true;
                    } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                        isClick = true;
                    }
                } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                    isClick = true;
                }
                if (isClick) {
                    // Accepted taps store this view and the current time and copy the interval and
                    // filter from ClickConfig.
                    AspectClickUtils.setClickedView(aspectClickUtil, onClickView);
                    AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    // Without a filter, or when the filter accepts the view, the empty action
                    // runs, so either way nothing visible happens.
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        onMailboxClicked(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        onMailboxClicked(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        return;
                    }

                }
                // Dropped: the time moves forward, so the wait restarts from this tap.
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;
            }
            // With ClickConfig disabled the empty action is called directly.
            onMailboxClicked(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Any Throwable is printed and not rethrown.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", MailboxClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$4", "android.view.View", "v", "", "void"), 99);
    }

    static {
        initStaticPart();
    }
}
