/*
 * Opens the screen listing the user's own published circles, sending a logged-out user to login
 * first. Each tap goes from onClick, as a join point built on a static part made once at class
 * load, into debouncedClick. debouncedClick checks it against the last accepted tap stored in the
 * object from AspectClickUtils.getInstance(). Only an accepted tap reaches openMyPublish, so the
 * login check and the activity start never run for a dropped tap.
 */
package com.zalvara.tgj.home.circle.circleback;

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
     final CircleFragment fragment;


    MyPublishClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Assigned once in the static block below and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", MyPublishClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$3", "android.view.View", "v", "", "void"), 221);
    }

    private static final void openMyPublish(MyPublishClickListener myPublishClickListener, View v, JoinPoint joinPoint) {
        // A logged-out user is redirected to login and the method returns before any intent is
        // built.
        if(!myPublishClickListener.fragment.isUserLoggedIn()){
            myPublishClickListener.fragment.goToLogin();
            return;
        }
        // Unlike the add-circle listener, this uses getContext() as the intent's context.
        Intent intent = new Intent(myPublishClickListener.fragment.getContext(), MyPublishCircleActivity.class);
        myPublishClickListener.fragment.startActivity(intent);
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(MyPublishClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    // Example: with a stored count of 800 and a last tap at 2000, a tap at 2500 is
                    // 500 < 800 and is dropped, while a tap at 2900 (900) passes.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        // Moving the last time forward on a drop means the quiet period is
                        // measured from the latest tap, not from the last accepted one.
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // Refreshed from ClickConfig on every accepted tap, so config changes take effect
                // from the following tap.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    openMyPublish(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    openMyPublish(listener, v, proceedingJoinPoint);
                }
            } else {
                // With the config disabled, openMyPublish runs for every tap and the stored state
                // is left as it was.
                openMyPublish(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors, including any thrown while starting the activity, are printed rather than
            // propagated.
            e.printStackTrace();
        }
    }
    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        debouncedClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
