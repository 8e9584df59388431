/*
 * Opens the add-circle screen from the circle fragment, or sends a logged-out user to login
 * instead. onClick turns the tapped view into a join point and hands it to debouncedClick, along
 * with the object from AspectClickUtils.getInstance(). Only taps that pass its interval and
 * optional filter reach openAddCircle. The last view, last tap time, interval and filter all live
 * in that object, which every listener here uses, so taps on other buttons that share it change
 * what this one accepts.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.addcircle.AddCircleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddCircleClickListener implements View.OnClickListener {
     final CircleFragment fragment;


    AddCircleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", AddCircleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$1", "android.view.View", "v", "", "void"), 175);
    }

    private static final void openAddCircle(AddCircleClickListener addCircleClickListener, View v, JoinPoint joinPoint) {

        // Login is checked only after the debounce accepts a tap; a logged-out user goes to
        // goToLogin and no activity is started.
        if(!addCircleClickListener.fragment.isUserLoggedIn()){
            addCircleClickListener.fragment.goToLogin();
            return;
        }
        Intent intent = new Intent(addCircleClickListener.fragment.getActivity(), AddCircleActivity.class);
        addCircleClickListener.fragment.startActivity(intent);
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(AddCircleClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // While no view has been recorded, a tap within the interval is dropped whichever
                // view it hit.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                // The view, time, interval and filter are all stored before the filter is asked,
                // so a tap the filter rejects still counts as the last accepted tap.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                // A null filter lets every tap through; otherwise accept decides for the tapped
                // view, and a rejected tap simply does nothing.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    openAddCircle(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    openAddCircle(listener, v, proceedingJoinPoint);
                }
            } else {
                // With the config disabled, the stored state is neither read nor updated, and
                // every tap runs.
                openAddCircle(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Exceptions from the check or from openAddCircle are printed and swallowed, so
            // onClick never throws.
            e.printStackTrace();
        }
    }
    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        // The listener and v are packed into the join point, and debouncedClick reads v back from
        // it through getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        debouncedClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
