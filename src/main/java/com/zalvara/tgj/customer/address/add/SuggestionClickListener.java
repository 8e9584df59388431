/*
 * Opens SuggestionActivity for the address field, passing the chosen city, behind the same click
 * throttle as the other listeners in this package. The activity is started from the fragment with
 * request code 200, so its result arrives in AddAddressFragment.onActivityResult.
 */
package com.zalvara.tgj.customer.address.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuggestionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final AddAddressFragment fragment;

    static {
        initJoinPoint();
    }

    SuggestionClickListener(AddAddressFragment fragment) {
        this.fragment=fragment;
    }

    private static void initJoinPoint() {
        // Computed once when the class loads and reused by every onClick.
        Factory factory = new Factory("AddAddressFragment.java", SuggestionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.address.add.AddAddressFragment$2", "android.view.View", "v", "", "void"), 105);
    }

    private static final void openSuggestion(SuggestionClickListener suggestionClickListener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(suggestionClickListener.fragment.getActivity(), SuggestionActivity.class);
        Bundle bundle = new Bundle();
        // city may still be null if none was picked; it travels inside a Bundle stored under the
        // extra named bundle.
        bundle.putString("city", suggestionClickListener.fragment.city);
        intent.putExtra("bundle", bundle);
        // Started through the fragment, not the activity, so the fragment's onActivityResult
        // receives the result for 200.
        suggestionClickListener.fragment.startActivityForResult(intent, 200);
    }

    /**
     * 单击事件监听拦截方法
     */
    private final static void handleClickThrottled(SuggestionClickListener suggestionClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
                LogUtils.debug("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                openSuggestion(suggestionClickListener, view, proceedingJoinPoint);
                return;
            }
            // The view to throttle on is the first element of the array that a() returns, not the
            // view parameter.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                // Only a repeat tap on the recorded view is time-checked; a tap on another view
                // skips straight to recording.
                if (AspectClickUtils.getClickedView(clickUtils) == clickedView) {
                    long currentTimeMillis = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils);
                    // E.g. a window of 800 and a repeat tap 200 ms after the last: 200 < 800, so
                    // it is dropped, and because the last time resets, taps kept under 800 ms
                    // apart never get through.
                    if (currentTimeMillis < AspectClickUtils.getClickCount(clickUtils)) {
                         AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                 AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(clickUtils,clickedView);
            AspectClickUtils.setLastClickTime(clickUtils,System.currentTimeMillis());
            // Window and filter are re-read from ClickConfig on every accepted tap, so changes
            // apply from the next one.
            AspectClickUtils.setClickCount(clickUtils,ClickConfig.getInstance().getMaxClicks());
            AspectClickUtils.setFilter(clickUtils,ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                openSuggestion(suggestionClickListener, view, proceedingJoinPoint);
                return;
            } else {
                // A rejected view was still recorded above, so it also restarts the throttle for
                // later taps.
                if( AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    openSuggestion(suggestionClickListener, view, proceedingJoinPoint);
                }
                return;
            }
        } catch (Throwable th) {
            // Errors from the throttle or from opening the screen are printed only.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(SuggestionClickListener.joinPoint,this, this,view);
        handleClickThrottled(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
