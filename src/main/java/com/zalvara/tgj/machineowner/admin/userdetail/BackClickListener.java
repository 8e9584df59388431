/*
 * Back-button handler for UserDetailFragment that finishes the host activity, filtering repeated
 * clicks through shared AspectClickUtils state. onClick builds a JoinPoint from a static part
 * prepared once at class load. handleClick then checks ClickConfig and the last click's view and
 * time to decide whether to call finishPage. AspectClickUtils.aspectOf returns the one shared
 * aspect instance, so the timing state is shared with every other listener that uses it.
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
class BackClickListener implements View.OnClickListener {

    /**
     * Built once by initJoinPoints in the static block, which runs before any onClick, and reused
     * for every click.
     */
    private static JoinPoint.StaticPart clickPointcut;

    final UserDetailFragment fragment;

    static {

        initJoinPoints();
    }

    BackClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailFragment.java", BackClickListener.class);
        // The signature describes a public void onClick(View v), and the JoinPoint built from it
        // returns the clicked view from getArgs.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.admin.userdetail.UserDetailFragment$1", "android.view.View", "v",
                "", "void"), 116);
    }

    private static final void finishPage(BackClickListener listener, View view, JoinPoint joinPoint) {
        // Ends the whole host activity, not just the fragment.
        listener.fragment.getActivity().finish();
    }

    // Drops repeated clicks on the same view that come within the configured interval.
    private static final void handleClick(BackClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the feature off, every click passes with no timing check and no state update.
            if (!ClickConfig.getInstance().isEnabled()) {
                finishPage(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // If a view was clicked before, a click is dropped only when it is on that same view
            // and comes within getClickCount milliseconds. Using the value 500: clicks at 0 and
            // 300 drop the second and move the last time to 300, so a third click at 700 is also
            // dropped (400 < 500).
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
            // The window just checked is the one stored at the previous accepted click, since
            // setClickCount runs only after the check.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // A missing filter accepts every click, while a filter that rejects the view still
            // leaves it recorded as the last click.
            if (AspectClickUtils.getFilter(aspect) == null) {
                finishPage(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                finishPage(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, and v becomes the only argument that
        // handleClick later reads back.
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        handleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
