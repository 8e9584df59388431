/*
 * Decides what happens when a CircleFragment view is tapped. onClick wraps the listener and the
 * view through b.c and passes them to throttledClick, which applies a repeat-tap filter and lets
 * only an accepted tap reach openNewMessage. The filter's state (last view, last time, interval,
 * filter) lives in the AspectClickUtils object from getInstance(), not in the listener.
 * openNewMessage either sends a logged-out user to login or starts NewCircleMessageActivity with a
 * type flag that depends on whether number_message was showing. The static block sets
 * clickJoinPoint once, before any instance can run onClick.
 */
package com.zalvara.tgj.home.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.newcirclemessage.NewCircleMessageActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewMessageClickListener implements View.OnClickListener {

    /**
     * Fragment whose login check, number_message view, context and startActivity the action uses;
     * it is set once in the constructor and never replaced.
     */
    final CircleFragment fragment;

    NewMessageClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", NewMessageClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$10", "android.view.View", "v", "", "void"), 336);
    }

    private static final void openNewMessage(NewMessageClickListener newMessageClickListener, View view, JoinPoint joinPoint) {
        if (newMessageClickListener.fragment.isUserLoggedIn()) {

            Intent intent = new Intent(newMessageClickListener.fragment.getContext(), NewCircleMessageActivity.class);
            Bundle bundle = new Bundle();
            // A visible number_message gives type 0 and is hidden at once, so the next accepted
            // tap sends -1 unless something shows the view again.
            if (newMessageClickListener.fragment.number_message.getVisibility() == View.VISIBLE) {
                bundle.putInt("type", 0);
                newMessageClickListener.fragment.number_message.setVisibility(View.GONE);
            } else {
                bundle.putInt("type", -1);
            }
            // The type travels inside a Bundle under the "bundle" extra, not as a top-level extra,
            // so the receiving activity has to read that Bundle first.
            intent.putExtra("bundle", bundle);
            newMessageClickListener.fragment.startActivity(intent);
        } else {
            newMessageClickListener.fragment.goToLogin();
        }
    }

    /**
     * Runs openNewMessage at most once per tap. Every Throwable, including one thrown by
     * openNewMessage or by the cast below, is printed and swallowed, so a failing tap never
     * escapes onClick.
     */
    private static final void throttledClick(NewMessageClickListener newMessageClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the config switched off the action runs at once, and the stored view and time
            // are left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                openNewMessage(newMessageClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop clicks that come within the configured interval of the last one
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                // When a view is stored, only a repeat on that same view (compared by reference)
                // is dropped, and a tap on another view goes straight through. Example with an
                // interval of 500: the last tap at 1000 ms means a tap at 1300 is dropped and
                // moves the time to 1300, a tap at 1700 is dropped again, and one at 2300 passes.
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
            AspectClickUtils.setClickedView(clickUtils, clickView);
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            // Interval and filter are reloaded from ClickConfig only after a tap passes, so the
            // check above always uses the values stored at the previous accepted tap.
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                openNewMessage(newMessageClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                openNewMessage(newMessageClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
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
