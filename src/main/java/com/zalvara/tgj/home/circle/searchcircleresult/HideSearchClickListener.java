/*
 * Handles taps on close_view: an accepted click hides the filter panel and shows the result list
 * again without reloading. aspectOnClick applies the shared throttle kept on AspectClickUtils and
 * ClickConfig before calling hideSearch.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HideSearchClickListener implements View.OnClickListener {

    /**
     * The fragment whose panel and list are swapped back.
     */
    final SearchCircleResultFragment fragment;

    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Built once by the static block; the per-click join point reuses it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", HideSearchClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$4", "android.view.View", "v", "", "void"), 208);
    }

    HideSearchClickListener(SearchCircleResultFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Passing v into the join point lets aspectOnClick find the clicked view in its arguments.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);

    }

    private static final void hideSearch(HideSearchClickListener listener,
                                                    View v, JoinPoint point) {
        // circleType and distance keep whatever was last tapped in the grids; they only take
        // effect on the next refresh.
        listener.fragment.searchLayout.setVisibility(View.GONE);
        listener.fragment.xListView.setVisibility(View.VISIBLE);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(HideSearchClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // If ClickConfig says throttling is off, the panel closes immediately and no click
            // state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                hideSearch(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // A second tap on the same view within getClickCount milliseconds is ignored and moves
            // the stored time forward. With 500, taps at 0, 300 and 700 ms act only once; a tap on
            // a different view is not blocked.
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
            // These values come from ClickConfig after the check, so the next click is judged by
            // them.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                hideSearch(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    hideSearch(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Failures are printed and the click is simply lost.
            throwable.printStackTrace();
        }

    }

}
