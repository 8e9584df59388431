/*
 * Opens AddCircleActivity for a logged-in user, or sends the user to login, when the bound
 * CircleFragment view is tapped. onClick passes the tap to throttledClick, which checks a
 * repeat-tap filter kept in the AspectClickUtils object and calls openAddCircle only for accepted
 * taps. The static block prepares clickJoinPoint once, before any onClick.
 */
package com.zalvara.tgj.home.circle;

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

    /**
     * Owning fragment, used for the login check, its hosting activity and startActivity.
     */
    final CircleFragment fragment;

    AddCircleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", AddCircleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$1", "android.view.View", "v", "", "void"), 229);
    }

    private static final void openAddCircle(AddCircleClickListener addCircleClickListener, View view, JoinPoint joinPoint) {
        // A logged-out user is sent to login and no activity is started.
        if (!addCircleClickListener.fragment.isUserLoggedIn()) {
            addCircleClickListener.fragment.goToLogin();
        } else {
            // The intent's context is the fragment's hosting activity (getActivity), not
            // getContext as in the sibling listeners.
            Intent intent = new Intent(addCircleClickListener.fragment.getActivity(), AddCircleActivity.class);
            addCircleClickListener.fragment.startActivity(intent);
        }
    }

    private static final void throttledClick(AddCircleClickListener addCircleClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every tap reaches openAddCircle with no timing check
            // or state change.
            if (!ClickConfig.getInstance().isEnabled()) {
                openAddCircle(addCircleClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop clicks that come within the configured interval of the last one
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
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
            // Copies the current interval and filter from ClickConfig so they take effect from the
            // next tap onward.
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                openAddCircle(addCircleClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                openAddCircle(addCircleClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable from the checks or from openAddCircle ends here, so the tap fails
            // silently apart from the stack trace.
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
