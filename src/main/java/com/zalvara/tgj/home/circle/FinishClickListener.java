/*
 * Finishes the activity that hosts CircleFragment when the bound view is tapped. onClick passes
 * the tap to throttledClick, which drops fast repeats using the time and view stored in the
 * AspectClickUtils object and calls finishActivity only for accepted taps. clickJoinPoint is set
 * once in the static block.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FinishClickListener implements View.OnClickListener {

    /**
     * Fragment whose hosting activity is finished; set in the constructor.
     */
    final CircleFragment fragment;

    FinishClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", FinishClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$2", "android.view.View", "v", "", "void"), 247);
    }

    private static final void finishActivity(FinishClickListener finishClickListener, View view, JoinPoint joinPoint) {
        // Ends the whole hosting activity, not just the fragment. If getActivity() returns null,
        // the resulting NullPointerException is caught and printed by throttledClick.
        finishClickListener.fragment.getActivity().finish();
    }

    private static final void throttledClick(FinishClickListener finishClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled, every tap finishes the activity immediately.
            if (!ClickConfig.getInstance().isEnabled()) {
                finishActivity(finishClickListener, view, proceedingJoinPoint);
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
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            // A missing filter accepts every view; a present filter must accept clickView before
            // the activity is finished.
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                finishActivity(finishClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                finishActivity(finishClickListener, view, proceedingJoinPoint);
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
