/*
 * Handles taps on the fragment's right_text by hiding the result list and showing the filter
 * panel, but only for clicks that pass a shared throttle. onClick packs the view into an AspectJ
 * join point, and aspectOnClick checks ClickConfig and the state on the AspectClickUtils instance
 * before calling showSearch.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShowSearchClickListener implements View.OnClickListener {

    /**
     * The fragment whose list and filter panel the click swaps.
     */
    final SearchCircleResultFragment fragment;

    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Runs once from the static block; each click creates only its own join point from this
     * description.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", ShowSearchClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$1", "android.view.View", "v", "", "void"), 169);
    }

    ShowSearchClickListener(SearchCircleResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // v becomes the join point's only argument and is read back as args[0] in aspectOnClick.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void showSearch(ShowSearchClickListener listener,
                                                    View v, JoinPoint point) {
        // Only visibility changes; the filters and the loaded list stay as they were.
        listener.fragment.xListView.setVisibility(View.GONE);
        listener.fragment.searchLayout.setVisibility(View.VISIBLE);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(ShowSearchClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling off in ClickConfig, the action runs directly and the stored click
            // state is not touched.
            if (!ClickConfig.getInstance().isEnabled()) {
                showSearch(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // getClickCount acts as a window in milliseconds. A repeat on the same view inside it
            // only refreshes the timestamp, so steady tapping stays blocked: with a 500 window,
            // taps at 0, 300 and 700 run only the first. Another view passes.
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
            // Window and filter are reloaded after the check, so each check uses the values stored
            // by the previous accepted click.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                showSearch(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    showSearch(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Errors from the check or the action are printed, never rethrown.
            throwable.printStackTrace();
        }

    }

}
