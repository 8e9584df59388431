/*
 * Handles taps on the fragment's empty layout. Each click first passes a repeat-click check driven
 * by ClickConfig and by state kept in the shared AspectClickUtils instance. Only clicks that pass
 * reach onClickBody, which asks the fragment's presenter to load the current page again. The
 * static initializer fills joinPointFactory once, and every onClick uses it to build the joinPoint
 * passed down the chain.
 */
package com.zalvara.tgj.home.find.business.manager;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointFactory;
    /**
     * The fragment whose presenter, pageNo and pageSize are read when a click gets through.
     */
    final BusinessManagerFragment fragment;

    RetryClickListener(BusinessManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        onClickAround(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Suppresses repeated clicks within the configured interval before running the click body
    private static final void onClickAround(RetryClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables the check, every tap reloads.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, joinPoint);
            } else {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspect) != null) {
                    // The stored click count serves as the interval in milliseconds. Example with
                    // 500: the same view tapped at 1000 and then at 1300 is dropped, and
                    // lastClickTime moves to 1300, so a tap at 1700 is dropped as well. A tap on a
                    // different view passes this test.
                    if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    // Before any click has been accepted, no view is stored, so only the time
                    // since the last tap is compared.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }

                // An accepted click records its view and time and reloads the interval and filter
                // from ClickConfig, so config changes apply from the next click on.
                AspectClickUtils.setClickedView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getClickFilter());
                // With no filter, every accepted click runs; otherwise the filter decides whether
                // this view's click runs.
                if (AspectClickUtils.getFilter(aspect) == null) {
                    onClickBody(listener, view, joinPoint);
                    return;
                }

                if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                    onClickBody(listener, view, joinPoint);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the check or the reload is printed here and never leaves onClick.
            e.printStackTrace();
        }

    }

    /**
     * Reloads the fragment's current pageNo with its pageSize; the view and joinPoint arguments
     * are not used.
     */
    private static final void onClickBody(RetryClickListener listener, View view, JoinPoint joinPoint) {
        ((BusinessListPresenter) listener.fragment.presenter).loadBusinessList(listener.fragment.pageNo, listener.fragment.pageSize);
    }

    private static void onClickDynamicJoinPoint() {
        Factory factory = new Factory("BusinessManagerFragment.java", RetryClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.manager.BusinessManagerFragment$3", "android.view.View", "v", "", "void"), 210);
    }

    static {
        // Runs once when the class loads, so joinPointFactory is set before the first onClick.
        onClickDynamicJoinPoint();
    }
}
