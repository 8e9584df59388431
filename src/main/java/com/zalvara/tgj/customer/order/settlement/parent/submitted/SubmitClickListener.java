/*
 * Click handler for the empty-state view that reloads the first page of the fragment's list,
 * behind a throttle shared through the AspectClickUtils singleton. onClick builds a join point
 * from a static part prepared once in the static initializer. It passes that join point to
 * aroundOnClick, which checks ClickConfig and the last recorded view and time before letting
 * onClickBody run.
 */
package com.zalvara.tgj.customer.order.settlement.parent.submitted;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {

    final SettleListFragment fragment;
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticPart();
    }

    SubmitClickListener(SettleListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SettlementSubmittedFragment.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.settlement.parent.fragment.submitted.SettlementSubmittedFragment$3", "android.view.View", "v", "", "void"), 100);
    }

    // 防重复点击：同一视图在间隔内的重复点击被忽略，过滤器拒绝的点击不执行
    private static final void aroundOnClick(SubmitClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled in ClickConfig, the click always proceeds and the shared
            // click state is left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View mView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with an interval of 500 from getClickCount: clicks on the same view at 1000
            // and 1300 ms give 300 < 500, so the second click is dropped and the time moves to
            // 1300. A third click at 1700 is then also dropped. A click on a different view is not
            // held back here, but when no view has been recorded yet, any click inside the
            // interval is dropped.
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                if (AspectClickUtils.getClickedView(aspectClickUtils) == mView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, mView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            // Interval and filter are re-read from ClickConfig after each accepted click, so
            // configuration changes apply from the next click on.
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(mView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any throwable, including one from the reload, is printed and swallowed, so it never
            // leaves onClick.
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        aroundOnClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(SubmitClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.loadOrders(listener.fragment.orderId, 1);
    }
}
