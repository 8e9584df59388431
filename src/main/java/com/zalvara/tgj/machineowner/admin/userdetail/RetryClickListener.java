/*
 * Retry handler for UserDetailFragment's error layout. An accepted click runs onRefresh, which
 * resets to page 1 and requests the machine list, and then reloads the owner profile. Clicks are
 * filtered the same way as on the back button: onClick wraps the view in a JoinPoint from the
 * static part built at class load, and handleClick checks ClickConfig and the shared
 * AspectClickUtils state before calling refreshData.
 */
package com.zalvara.tgj.machineowner.admin.userdetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//aop
class RetryClickListener implements View.OnClickListener {


    /**
     * Its userId and presenter fields are read directly when a click is accepted.
     */
    final UserDetailFragment fragment;
    RetryClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailFragment.java", RetryClickListener.class);
        // Runs from the static block below, and clickPointcut has no initializer, so the value set
        // here is kept for every click.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.admin.userdetail.UserDetailFragment$3",
                "android.view.View", "v", "", "void"),
                133);
    }

    private static JoinPoint.StaticPart clickPointcut;

    static {

        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // v becomes the JoinPoint's single argument, which handleClick casts back to the clicked
        // view.
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        handleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void refreshData(RetryClickListener listener, View view, JoinPoint joinPoint) {
        // onRefresh clears the rows and requests page 1 first, and the profile is then fetched
        // again.
        listener.fragment.onRefresh();
        listener.fragment.presenter.loadOwnerInfo(listener.fragment.userId);
    }

    // Drops repeated clicks on the same view that come within the configured interval.
    private static final void handleClick(RetryClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled config lets every click through at once, leaving the timing state
            // untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                refreshData(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Only a repeat on the previously recorded view within getClickCount milliseconds is
            // dropped. Using the value 1000: a click at 0 is accepted, one at 600 on the same view
            // is dropped and moves the time to 600, and one at 1700 passes (1100 ≥ 1000). A click
            // on a different view always passes.
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // The click's view, time, window and filter are recorded before the filter is
            // consulted.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // Having no filter means the click is accepted.
            if (AspectClickUtils.getFilter(aspect) == null) {
                refreshData(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                refreshData(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors from the refresh are printed and not rethrown, so a failure leaves the screen
            // as it was.
            e.printStackTrace();
        }
    }
}
