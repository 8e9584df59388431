/*
 * Opens the comment input for one circle post when a view is clicked, or sends a signed-out user
 * to login instead, once the shared debounce accepts the click. onClick builds a join point whose
 * only argument is the clicked view and passes it to onClickAdvice. That method compares the view
 * and the time with the state on the AspectClickUtils instance, records the accepted click,
 * applies any ClickConfig filter and then calls onClickBody.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    final Circle circle;
    final int position;
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    CommentClickListener(CircleFragment.CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", CommentClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$6", "android.view.View", "v", "", "void"), 714);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(CommentClickListener listener, View v, JoinPoint joinPoint) {
        if (!listener.adapter.fragment.isUserLoggedIn()) {
            listener.adapter.fragment.goToLogin();
        } else {
            // The position is the one fixed at construction; it is not looked up again here.
            listener.adapter.fragment.showCommentInput("", listener.circle.getId(), null, listener.position);
        }
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(CommentClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        // Logged on every click, including clicks the debounce later drops.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            // The view is stored only after a click passes, so the time-only comparison in the
            // else branch applies only while no view has been recorded yet.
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
            // Every click that passes the debounce is recorded here, before the filter runs.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter configured, every click that passed the debounce runs the body; with
            // a filter, accept decides, and a rejected click does nothing more.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, thisJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
