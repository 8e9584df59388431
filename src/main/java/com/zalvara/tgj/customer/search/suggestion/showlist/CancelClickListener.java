/*
 * Hides the keyboard and closes the hosting activity when the cancel button is tapped; no result
 * is set, so the caller gets the default canceled result. Taps go through the same throttle as the
 * other buttons on this screen, reading and writing the state held in the instance returned by
 * AspectClickUtils.aspectOf().
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once in the static block.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final OnlyListSuggestionFragment fragment;

    static {
        preClinit();
    }

    CancelClickListener(OnlyListSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    private static void preClinit() {
        Factory factory = new Factory("OnlyListSuggestionFragment.java", CancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.showlist.OnlyListSuggestionFragment$3", "android.view.View", "v", "", "void"), 193);
    }

    private static final void onClickBody(CancelClickListener cancelClickListener, View v, JoinPoint jp) {
        // The keyboard is hidden before finishing. If the fragment is detached, requireActivity
        // throws, and the advice's catch prints the exception.
        KeyboardUtils.hideKeyboard(cancelClickListener.fragment.searchEt);
        cancelClickListener.fragment.requireActivity().finish();
    }

    // Skips a click that comes too soon after the last one; otherwise runs it if the filter allows
    private static final void onClickAroundAdvice(CancelClickListener object, View v, JoinPoint joinPoint, AspectClickUtils aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is switched off, the body runs at once and no view or time is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(object, v, proceedingJoinPoint);
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            // The recorded view is null until some throttled tap has been accepted, so the first
            // tap is checked by time alone.
            if (AspectClickUtils.getClickedView(aspectOf) != null) {
                // Worked case: with 1000 stored and the previous tap on this button 1200 ms ago,
                // 1200 >= 1000 lets it through. A tap on any other view passes regardless of time.
                if (AspectClickUtils.getClickedView(aspectOf) != view || System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOf) >= AspectClickUtils.getClickCount(aspectOf)) {
                    AspectClickUtils.setClickedView(aspectOf, view);
                    AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectOf, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectOf, ClickConfig.getInstance().getFilter());
                    // The view, time, gap and filter are stored before the filter is asked, so a
                    // tap the filter rejects still counts as the last accepted one for timing.
                    if (AspectClickUtils.getFilter(aspectOf) == null) {
                        onClickBody(object, v, proceedingJoinPoint);
                    } else if (AspectClickUtils.getFilter(aspectOf).accept(view)) {
                        onClickBody(object, v, proceedingJoinPoint);
                    }
                } else {
                    AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOf) >= AspectClickUtils.getClickCount(aspectOf)) {
                AspectClickUtils.setClickedView(aspectOf, view);
                AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectOf, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectOf, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectOf) == null) {
                    onClickBody(object, v, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectOf).accept(view)) {
                    onClickBody(object, v, proceedingJoinPoint);
                }
            } else {
                // Even a rejected tap resets the timer, so a user who taps once every 900 ms
                // against a 1000 ms gap is never let through.
                AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
