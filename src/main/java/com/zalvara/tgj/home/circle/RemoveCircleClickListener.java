/*
 * Asks the adapter's fragment to confirm deleting a Circle once the shared throttle accepts a tap.
 * It passes the Circle's id and the row position that was captured when the listener was made.
 * onClick creates a join point for the tap, and onClickAround uses ClickConfig and the aspect's
 * last view, time, interval and filter to decide whether onClickBody runs. The listener deletes
 * nothing itself; confirmDeleteCircle receives only the id and the position.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.zalvara.tgj.home.circle.CircleFragment.CircleListAdapter;

class RemoveCircleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleListAdapter adapter;
    final Circle circle;
    /**
     * Fixed at construction, so if rows move after the listener is made, this value still holds
     * the old index.
     */
    final int position;

    static {
        initJoinPoints();
    }

    RemoveCircleClickListener(CircleListAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", RemoveCircleClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$CommonAdapter$6",
                        "android.view.View", "v", "", "void"), 1003);
    }

    /**
     * Ignores the view and the join point; whatever follows is up to confirmDeleteCircle.
     */
    private static final void onClickBody(RemoveCircleClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.fragment.confirmDeleteCircle(listener.circle.getId(), listener.position);
    }

    private static final void onClickAround(RemoveCircleClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                // For example, with a 500 ms interval, a second tap on the same view 200 ms after
                // an accepted one is dropped, and its time becomes the new reference point.
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                // Reached only when the aspect holds no last view, so the interval then applies to
                // all views together.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            // The filter stored here is the one used by this tap's check just below, while the
            // interval stored here only applies from the next tap.
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // If the filter rejects the view, the body is skipped with no further action.
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the runtime's join point also being a ProceedingJoinPoint, since
        // onClickAround reads its arguments through that type.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
