/*
 * Opens the tender search screen when the toolbar search icon is tapped, but only when a click
 * throttle lets the tap through. onClick builds an AspectJ join point carrying the clicked view
 * and passes it, with the AspectClickUtils state, to throttleClick. throttleClick then decides
 * whether doClick runs. The static part describing onClick is built once in the static initializer
 * and reused for every click.
 */
package com.zalvara.tgj.home.homepage.tender;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.homepage.tender.search.TenderSearchActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final TenderListActivity activity;

    static {
        initStaticPart();
    }

    SearchClickListener(TenderListActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TenderListActivity.java", SearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.homepage.tender.TenderListActivity$1", "android.view.View", "v", "", "void"), 64);
    }

    /**
     * Starts the search screen with the activity as context. The view and join point are not used.
     */
    private static final void doClick(SearchClickListener listener, View view, JoinPoint joinPoint) {
        TenderSearchActivity.start(listener.activity);
    }

    // Drops a click that comes sooner than the configured interval after the previous one
    private static final void throttleClick(SearchClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the throttle disabled in ClickConfig, every tap goes straight through.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];

            // The interval compared here is the one stored by the previous accepted click, because
            // setClickCount only runs further down. With a 500 ms interval, a second tap on the
            // same view 300 ms later is dropped and the stored time moves to now. A burst of rapid
            // taps therefore keeps being dropped until a full 500 ms gap occurs. A tap on a view
            // other than the stored one is never dropped by this branch.
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // An accepted click stores its view, its time, the current interval and the current
            // filter for the next check.
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getIntervalTime());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());

            // No filter means accept. Otherwise the filter alone decides whether the search screen
            // opens.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                doClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                doClick(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // Any failure, including one thrown while starting the search activity, is printed and
            // swallowed, so onClick never throws.
            th.printStackTrace();
        }

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The join point carries the clicked view as its only argument, which throttleClick reads
        // back through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        throttleClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
