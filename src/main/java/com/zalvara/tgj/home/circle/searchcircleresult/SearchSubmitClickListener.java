/*
 * Handles taps on the submit button of the filter panel: an accepted click returns to the result
 * list and reloads it with the chosen filters. The shared throttle in aspectOnClick, driven by
 * ClickConfig and AspectClickUtils, decides whether submitSearch runs.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchSubmitClickListener implements View.OnClickListener {

    /**
     * The fragment that owns the filters and the list.
     */
    final SearchCircleResultFragment fragment;

    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Created once by the static block; every click builds its own join point from this
     * description.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", SearchSubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$6", "android.view.View", "v", "", "void"), 241);
    }

    SearchSubmitClickListener(SearchCircleResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The join point's single argument is v, which aspectOnClick casts back to a View.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
    private static final void submitSearch(SearchSubmitClickListener listener,
                                                    View v, JoinPoint point) {
        // The list is shown before onRefresh, which reloads from page 1; the button is only
        // enabled while at least one filter is set.
        listener.fragment.xListView.setVisibility(View.VISIBLE);
        listener.fragment.searchLayout.setVisibility(View.GONE);
        listener.fragment.onRefresh();
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(SearchSubmitClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // Throttling off in ClickConfig means the search runs without recording the click.
            if (!ClickConfig.getInstance().isEnabled()) {
                submitSearch(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // The elapsed milliseconds are compared with getClickCount. A repeat on the same view
            // within that window is dropped, but its time still counts, so fast repeated taps keep
            // being dropped. When no view is recorded yet, any view inside the window is dropped.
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
            // The window and filter stored here are the ones the next click is checked against.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                submitSearch(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    submitSearch(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // A throwable from the check or the search is printed and not passed on.
            throwable.printStackTrace();
        }

    }

}
