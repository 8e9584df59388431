/*
 * Retries loading when the fragment's error panel is tapped. Each click goes through the shared
 * throttle in aspectOnClick and, if accepted, calls onRefresh on the fragment.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {

    /**
     * The fragment to refresh.
     */
    final SearchCircleResultFragment fragment;

    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Runs once from the static block; every click builds its own join point from this
     * description.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", RefreshClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$3", "android.view.View", "v", "", "void"), 202);
    }

    RefreshClickListener(SearchCircleResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the join point's only argument, which aspectOnClick reads back as
        // args[0].
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void refresh(RefreshClickListener listener,
                                                    View v, JoinPoint point) {
        // Reloads page 1 with the current filters after clearing the shown list.
        listener.fragment.onRefresh();
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(RefreshClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables throttling, the refresh runs at once and the timing state
            // on the AspectClickUtils instance is left unchanged.
            if (!ClickConfig.getInstance().isEnabled()) {
                refresh(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // The elapsed time is compared against getClickCount as a millisecond window. Same
            // view inside the window: the click is dropped, but its time is still stored, so each
            // fast tap restarts the wait. Before any view is recorded, the window applies to every
            // view.
            if (aspect.getClickedView() != null) {
                if (aspect.getClickedView() == clickedView &&
                        System.currentTimeMillis() - aspect.getLastClickTime() < aspect.getClickCount()) {
                    aspect.setLastClickTime(System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - aspect.getLastClickTime()
                    < aspect.getClickCount()) {
                aspect.setLastClickTime(System.currentTimeMillis());
                return;
            }
            aspect.setClickedView(clickedView);
            aspect.setLastClickTime(System.currentTimeMillis());
            // New window and filter values take effect from the next click, not this one.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                refresh(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    refresh(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Anything thrown is printed and swallowed, so onClick itself never throws.
            throwable.printStackTrace();
        }

    }

}
