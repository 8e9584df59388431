/*
 * Opens MyPublishCircleActivity for a logged-in user, or sends the user to login, when the bound
 * CircleFragment view is tapped. onClick forwards the tap to throttledClick, which keeps the
 * repeat-tap state in the AspectClickUtils object and lets only accepted taps reach openMyPublish.
 * The static block fills clickJoinPoint once, before any tap can be handled.
 */
package com.zalvara.tgj.home.circle;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyPublishClickListener implements View.OnClickListener {

    /**
     * Fragment providing the login check, context and startActivity; fixed after construction.
     */
    final CircleFragment fragment;

    MyPublishClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", MyPublishClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$6", "android.view.View", "v", "", "void"), 294);
    }

    private static final void openMyPublish(MyPublishClickListener myPublishClickListener, View view, JoinPoint joinPoint) {
        // A logged-in user gets the activity and returns early, so goToLogin runs only for a
        // logged-out user.
        if (myPublishClickListener.fragment.isUserLoggedIn()) {
            Intent intent = new Intent(myPublishClickListener.fragment.getContext(), MyPublishCircleActivity.class);
            myPublishClickListener.fragment.startActivity(intent);
            return;
        }
        myPublishClickListener.fragment.goToLogin();
    }

    private static final void throttledClick(MyPublishClickListener myPublishClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig skips throttling entirely and records nothing.
            if (!ClickConfig.getInstance().isEnabled()) {
                openMyPublish(myPublishClickListener, view, proceedingJoinPoint);
                return;
            }
            // The cast result is compared by reference with the stored view; a tap on a different
            // view than the stored one is never dropped.
            View clickView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop clicks that come within the configured interval of the last one
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    // Refreshing the time on a dropped tap extends the window. Example with an
                    // interval of 400: taps at 0, 300 and 600 ms are dropped after an accepted tap
                    // at 0 only if each comes within 400 ms of the one before; a tap at 1100
                    // passes.
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)
                    < AspectClickUtils.getClickCount(clickUtils)) {
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            // The view and time are stored before the filter is consulted, so a tap the filter
            // rejects still blocks quick follow-ups.
            AspectClickUtils.setClickedView(clickUtils, clickView);
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                openMyPublish(myPublishClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                openMyPublish(myPublishClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Failures inside openMyPublish are swallowed here and only printed.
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
