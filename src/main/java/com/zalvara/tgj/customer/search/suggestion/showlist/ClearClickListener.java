/*
 * Empties the search field of the suggestion fragment when the clear button is tapped, with rapid
 * repeat taps throttled. onClick wraps each tap in an AspectJ join point and passes it, together
 * with the shared AspectClickUtils instance, to the around-advice method. That method compares the
 * tap against the last accepted view, the last click time and the stored gap, and then runs
 * onClickBody or drops the tap.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads; each tap's join point is made from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final OnlyListSuggestionFragment fragment;

    static {
        preClinit();
    }

    ClearClickListener(OnlyListSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    private static void preClinit() {
        Factory factory = new Factory("OnlyListSuggestionFragment.java", ClearClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.showlist.OnlyListSuggestionFragment$2", "android.view.View", "v", "", "void"), 150);
    }

    private static final void onClickBody(ClearClickListener clearClickListener, View v, JoinPoint jp) {
        // Setting empty text fires the fragment's text watcher, which hides the clear button
        // without starting a search.
        clearClickListener.fragment.searchEt.setText("");
    }

    // Skips a click that comes too soon after the last one; otherwise runs it if the filter allows
    private static final void onClickAroundAdvice(ClearClickListener object, View v, JoinPoint joinPoint, AspectClickUtils aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(object, v, proceedingJoinPoint);
                return;
            }
            // The first argument of the join point is the same v that onClick received.
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectOf) != null) {
                // A tap passes if it hits a different view than the last accepted one, or if at
                // least the stored value in milliseconds has passed. For example, with 500 stored
                // and a tap 300 ms after the last one on the same view, 300 < 500 drops it. The
                // value comes from getClickCount but is compared as a time span.
                if (AspectClickUtils.getClickedView(aspectOf) != view || System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOf) >= AspectClickUtils.getClickCount(aspectOf)) {
                    AspectClickUtils.setClickedView(aspectOf, view);
                    AspectClickUtils.setLastClickTime(aspectOf, System.currentTimeMillis());
                    // Gap and filter are re-read from ClickConfig only after a tap is accepted, so
                    // a config change takes effect from the following tap.
                    AspectClickUtils.setClickCount(aspectOf, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectOf, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectOf) == null) {
                        onClickBody(object, v, proceedingJoinPoint);
                    } else if (AspectClickUtils.getFilter(aspectOf).accept(view)) {
                        onClickBody(object, v, proceedingJoinPoint);
                    }
                } else {
                    // A dropped tap still moves the last click time forward, so steady fast
                    // tapping keeps being dropped until there is a pause of the full gap.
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
            // Any exception from the check or the body is printed and swallowed, so onClick never
            // throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
