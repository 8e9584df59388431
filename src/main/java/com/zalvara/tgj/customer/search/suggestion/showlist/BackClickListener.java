/*
 * Forwards back-button taps to the hosting activity's back handling, so whatever that activity
 * does on back also applies here. Every tap passes through the shared throttle: onClick builds a
 * join point and the around-advice decides from the last view, last time, stored gap and optional
 * filter whether onClickBody runs.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final OnlyListSuggestionFragment fragment;

    static {
        preClinit();
    }

    BackClickListener(OnlyListSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    private static void preClinit() {
        Factory factory = new Factory("OnlyListSuggestionFragment.java", BackClickListener.class);
        // The join point signature describes a public void onClick taking one View, which is what
        // onClickBody ends up running for.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.showlist.OnlyListSuggestionFragment$4", "android.view.View", "v", "", "void"), 201);
    }

    private static final void onClickBody(BackClickListener backClickListener, View v, JoinPoint jp) {
        // The activity is looked up at tap time, not stored, so the listener follows the
        // fragment's current host.
        backClickListener.fragment.getActivity().onBackPressed();
    }

    // Skips a click that comes too soon after the last one; otherwise runs it if the filter allows
    private static final void onClickAroundAdvice(BackClickListener object, View v, JoinPoint joinPoint, AspectClickUtils aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(object, v, proceedingJoinPoint);
                return;
            }
            // The view taken from the join point is what is compared with the recorded view and
            // handed to the filter.
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectOf) != null) {
                // Switching between buttons is never throttled: only repeat taps on the same view
                // within the stored gap are dropped.
                if (AspectClickUtils.getClickedView(aspectOf) != view || System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOf) >= AspectClickUtils.getClickCount(aspectOf)) {
                    AspectClickUtils.setClickedView(aspectOf, view);
                    AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
                    // The gap stored here governs the next tap, not this one, which was already
                    // judged against the previous value.
                    AspectClickUtils.setClickCount(aspectOf, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectOf, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectOf) == null) {
                        onClickBody(object, v, proceedingJoinPoint);
                    } else if (AspectClickUtils.getFilter(aspectOf).accept(view)) {
                        onClickBody(object, v, proceedingJoinPoint);
                    }
                } else {
                    // Recording the time of a dropped tap makes the gap count from the latest tap
                    // rather than from the last accepted one.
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
                AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            // Exceptions are printed, not rethrown, so a failing back press leaves the screen as
            // it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
