/*
 * Asks the fragment to confirm deleting one circle post when a view is clicked, passing the post
 * id and its list position, provided the shared debounce lets the click through. onClick turns
 * each click into a join point that carries the clicked view. onClickAdvice checks that view and
 * the current time against the state held by the AspectClickUtils instance, updates that state,
 * and calls onClickBody at most once for each accepted click.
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

class DeleteClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    final Circle circle;
    /**
     * Fixed when the listener is built, so the confirmation receives the position the post had
     * then, even if the list has changed since.
     */
    final int position;
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    DeleteClickListener(CircleFragment.CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", DeleteClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$4", "android.view.View", "v", "", "void"), 690);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(DeleteClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.fragment.confirmDeleteCircle(listener.circle.getId(), listener.position);
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(DeleteClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            // The view comes from the join point's first argument, which is the same v that was
            // given to onClick.
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            // There are two cases. With a stored view, only a repeat on that view inside the limit
            // is dropped; with none, any click inside the limit since the last recorded time is
            // dropped.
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
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are read again from ClickConfig on every accepted click, so
            // a config change takes effect from the next click.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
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
