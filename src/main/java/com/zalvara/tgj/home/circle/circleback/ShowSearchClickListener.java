/*
 * Switches the circle fragment from its list to its search panel when the user taps the search
 * entry. A logged-out user is sent to login instead. onClick builds a join point around the tapped
 * view, and debouncedClick decides from the object from AspectClickUtils.getInstance() whether the
 * tap counts. Only a counted tap calls showSearchPanel. HideSearchClickListener and
 * SearchResultClickListener perform the reverse switch.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShowSearchClickListener implements View.OnClickListener {
     final CircleFragment fragment;


    ShowSearchClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", ShowSearchClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$4", "android.view.View", "v", "", "void"), 232);
    }

    private static final void showSearchPanel(ShowSearchClickListener showSearchClickListener, View v, JoinPoint joinPoint) {

        // The login gate runs after the debounce, so a dropped tap neither shows the panel nor
        // opens login.
        if(!showSearchClickListener.fragment.isUserLoggedIn()){
            showSearchClickListener.fragment.goToLogin();
            return;
        }
        // The panel and xListView are toggled together, so exactly one of them is visible after
        // this call.
        showSearchClickListener.fragment.searchLayout.setVisibility(View.VISIBLE);
        showSearchClickListener.fragment.xListView.setVisibility(View.GONE);
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(ShowSearchClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                // Taken from the join point's arguments; this is the same object as v.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // The first-tap branch: with no recorded view, the interval test applies to any
                // view.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    // If the stored count is 300 and the previous tap was 100 ms ago, 100 < 300
                    // drops this tap and resets the timer to now.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // Recording happens before the filter runs, so even a filtered-out tap starts a
                // new interval.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                // No filter means every accepted tap shows the panel; with a filter, accept must
                // return true for this view.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    showSearchPanel(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    showSearchPanel(listener, v, proceedingJoinPoint);
                }
            } else {
                showSearchPanel(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // A failure here is printed and swallowed, which leaves the visibility as it was
            // before the tap.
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
