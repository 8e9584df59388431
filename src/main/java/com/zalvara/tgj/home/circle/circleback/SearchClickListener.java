/*
 * Runs a circle search when the search button is tapped. onClick wraps the tapped view in a join
 * point and passes it, with the object from AspectClickUtils.getInstance(), to debouncedClick.
 * debouncedClick either drops the tap or calls performSearch. performSearch hides the keyboard,
 * shows the home activity's bottom navigation, and has the presenter load comments for the type,
 * distance and page stored at construction, plus the typed text. Those three values are fixed per
 * listener, so different values need a new listener.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.HomeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener {
     final CircleFragment fragment;
     final String typeKey;
     final String distanceKey;
     final int pageIndex;


    SearchClickListener(CircleFragment fragment, String key, String metric, int number) {
        this.fragment = fragment;
        this.typeKey = key;
        this.distanceKey = metric;
        this.pageIndex = number;
    }

    /**
     * Built once by the static initializer; each onClick makes a fresh join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", SearchClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$18", "android.view.View", "v", "", "void"), 874);
    }

    private static final void performSearch(SearchClickListener searchClickListener, View v, JoinPoint joinPoint) {

        KeyboardUtils.hideKeyboard(searchClickListener.fragment.input_text);
        // The text is read as a raw string with no trimming, so an empty field sends an empty
        // query to loadComments.
        String inputString = searchClickListener.fragment.input_text.getText().toString();
        HomeActivity homeActivity = HomeActivity.instance;
        // HomeActivity.instance is a static field that can be null; without this check the tap
        // would throw, and debouncedClick would catch it before loadComments runs.
        if (homeActivity != null) {
            homeActivity.bottomNavigation.setVisibility(View.VISIBLE);
        }
        ((CirclePresenter) searchClickListener.fragment.presenter).loadComments(searchClickListener.typeKey, searchClickListener.distanceKey, searchClickListener.pageIndex, inputString);
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(SearchClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                // The first join-point argument is the same v that onClick received.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    // Elapsed milliseconds are compared against the stored click count, which
                    // serves as the interval: with 500 stored, a last tap at 1000 and a tap at
                    // 1300 gives 300 < 500, so that tap is dropped.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        // The time is refreshed even on a drop, so a steady burst keeps being
                        // dropped: taps at 1300 and then 1700 are each under 500 after the one
                        // before.
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // The interval and filter read here only govern the next tap, because the check
                // above used the values stored by the previous accepted tap.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    performSearch(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    performSearch(listener, v, proceedingJoinPoint);
                }
            } else {
                performSearch(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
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
