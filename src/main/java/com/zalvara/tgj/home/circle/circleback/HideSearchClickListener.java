/*
 * Closes the circle fragment's search panel and brings the list back, reversing
 * ShowSearchClickListener. onClick turns the tap into a join point for debouncedClick.
 * debouncedClick checks it against the last accepted tap stored in the object from
 * AspectClickUtils.getInstance(), and only then calls hideSearchPanel. Unlike showing the panel,
 * hiding it needs no login, so a logged-out user can always close it.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HideSearchClickListener implements View.OnClickListener {
     final CircleFragment fragment;


    HideSearchClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Initialised by the static block when the class loads, before any onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    // Join point of onClick, handed to the click-debounce advice.
    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", HideSearchClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$6", "android.view.View", "v", "", "void"), 250);
    }

    private static final void hideSearchPanel(HideSearchClickListener hideSearchClickListener, View v, JoinPoint joinPoint) {

        // The two visibilities are the exact mirror of ShowSearchClickListener, so calling this
        // when the panel is already hidden changes nothing visible.
        hideSearchClickListener.fragment.searchLayout.setVisibility(View.GONE);
        hideSearchClickListener.fragment.xListView.setVisibility(View.VISIBLE);
    }

    // Drops a click that comes within the configured interval of the previous one.
    private static final void debouncedClick(HideSearchClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getConfig().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // Before any view has been recorded, a tap within the interval is dropped no
                // matter which view it came from.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == null) {
                    // With 400 stored and a last tap at 3000, a tap at 3250 gives 250 < 400 and is
                    // ignored; the last time becomes 3250.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // Interval and filter are re-read from the config on each accepted tap and apply
                // from the next one.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
                // A null filter lets the panel close; otherwise the filter's accept must return
                // true for this view.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    hideSearchPanel(listener, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    hideSearchPanel(listener, v, proceedingJoinPoint);
                }
            } else {
                hideSearchPanel(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Exceptions are printed and not rethrown, so a failed hide leaves both views as they
            // were.
            e.printStackTrace();
        }
    }
    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener and v, and debouncedClick recovers v from it.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        debouncedClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
