/*
 * Starts the circle search-result screen from the fragment's search panel. First it hides the
 * panel and restores the list so the fragment is in its normal state on return. The selected type
 * and distance keys travel in a Bundle nested inside the intent. As with the other listeners here,
 * onClick turns the tap into a join point and debouncedClick decides, from the object from
 * AspectClickUtils.getInstance(), whether openSearchResult runs.
 */
package com.zalvara.tgj.home.circle.circleback;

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

class SearchResultClickListener implements View.OnClickListener {
     final CircleFragment fragment;


    SearchResultClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", SearchResultClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$8", "android.view.View", "v", "", "void"), 287);
    }

    private static final void openSearchResult(SearchResultClickListener searchResultClickListener, View v, JoinPoint joinPoint) {
        // The panel is hidden before the activity starts, mirroring HideSearchClickListener, so
        // returning from the result screen shows the list.
        searchResultClickListener.fragment.searchLayout.setVisibility(View.GONE);
        searchResultClickListener.fragment.xListView.setVisibility(View.VISIBLE);

        Intent intent = new Intent(searchResultClickListener.fragment.getContext(), SearchCircleResultActivity.class);

        Bundle bundle = new Bundle();
        // Only the selected type and distance keys are sent; nothing is read from the search text
        // field.
        bundle.putInt("searchCircleType", searchResultClickListener.fragment.selectedTypeKey);
        bundle.putInt("searchDistance", searchResultClickListener.fragment.selectedDistanceKey);

        // The two ints sit inside a nested Bundle, so the receiving activity has to take the
        // Bundle stored under "bundle" before reading "searchCircleType" and "searchDistance".
        intent.putExtra("bundle", bundle);
        searchResultClickListener.fragment.startActivity(intent);
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(SearchResultClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // With no view recorded, the interval check applies to any tap.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    // If 600 is stored and the last tap was at 9000, a tap at 9400 (400 < 600) is
                    // dropped, which keeps a double tap from starting the result screen twice.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // The tap is recorded before the filter runs, so a rejected tap still restarts the
                // interval.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                // A null filter lets every accepted tap open the results; otherwise accept
                // decides.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    openSearchResult(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    openSearchResult(listener, v, proceedingJoinPoint);
                }
            } else {
                openSearchResult(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // A failure while building the intent or starting the activity is printed and
            // swallowed; any visibility change made before it stays in place.
            e.printStackTrace();
        }
    }
    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        debouncedClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
