/*
 * Handles the tap that closes the search panel and opens SearchCircleResultActivity with the type
 * and distance chosen in CircleFragment. onClick hands the view to throttledClick, which drops
 * taps that repeat too fast according to state held in the AspectClickUtils object. Only an
 * accepted tap reaches openSearchResult. clickJoinPoint is filled once by the static block before
 * any tap can arrive.
 */
package com.zalvara.tgj.home.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchCircleClickListener implements View.OnClickListener {

    final CircleFragment fragment;

    SearchCircleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", SearchCircleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$13", "android.view.View", "v", "", "void"), 440);
    }

    private static final void openSearchResult(SearchCircleClickListener searchCircleClickListener, View view, JoinPoint joinPoint) {
        // Hides searchLayout and shows xListView before leaving, so the fragment is back on its
        // list when the user returns; no login check is made on this path.
        searchCircleClickListener.fragment.searchLayout.setVisibility(View.GONE);
        searchCircleClickListener.fragment.xListView.setVisibility(View.VISIBLE);
        Intent intent = new Intent(searchCircleClickListener.fragment.getContext(), SearchCircleResultActivity.class);
        Bundle bundle = new Bundle();
        // selectedTypeId and selectedDistanceId are read at tap time, so they carry whatever the
        // fragment holds then; both go into the Bundle stored under the "bundle" extra.
        bundle.putInt("searchCircleType", searchCircleClickListener.fragment.selectedTypeId);
        bundle.putInt("searchDistance", searchCircleClickListener.fragment.selectedDistanceId);
        intent.putExtra("bundle", bundle);
        searchCircleClickListener.fragment.startActivity(intent);
    }

    private static final void throttledClick(SearchCircleClickListener searchCircleClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled config bypasses all throttling and does not record this tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                openSearchResult(searchCircleClickListener, view, proceedingJoinPoint);
                return;
            }
            // clickView is element 0 of the array returned by proceedingJoinPoint.a(), cast to
            // View; a failed cast lands in the catch below and the tap is lost.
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
            // getClickCount is compared with elapsed milliseconds. If ClickConfig gives 800, the
            // next tap on the same view must come at least 800 ms after the last recorded time.
            AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                openSearchResult(searchCircleClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(clickUtils).accept(clickView)) {
                openSearchResult(searchCircleClickListener, view, proceedingJoinPoint);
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
