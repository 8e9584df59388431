/*
 * Handles taps on a business list row by first passing them through a shared repeat-tap check,
 * then reporting the row's id. onClick builds an AspectJ join point from a static part prepared
 * once when the class loads. It hands that, with the AspectClickUtils aspect instance, to click,
 * which decides whether the tap goes through. Accepted taps reach onClickBody, which calls the
 * adapter's item listener with the bean's id. The last view, last click time, interval and filter
 * are stored on that aspect, so every listener using it shares them.
 */
package com.zalvara.tgj.home.find.business.manager.list;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.BusinessItemInfoListBean;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    /**
     * Created once in the static initializer and reused for every join point built in onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final BusinessManagerListAdapter adapter;
    final BusinessItemInfoListBean bean;

    static {
        initJoinPoints();
    }

    ItemClickListener(BusinessManagerListAdapter adapter, BusinessItemInfoListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("BusinessManagerListAdapter.java", ItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.manager.adapter.BusinessManagerListAdapter$1",
                "android.view.View", "v", "", "void"), 72);
    }

    private static final void onClickBody(ItemClickListener listener, View view, JoinPoint joinPoint) {
        // Needs the adapter's item listener to be set. A failure here is caught and printed by
        // click.
        listener.adapter.itemClickListener.onBusinessItemClick(listener.bean.getId());
    }

    // 防重复点击：间隔时间内的重复点击被忽略
    private static final void click(ItemClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When the config is disabled, every tap runs straight through and the stored view and
            // time are left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with a stored interval of 500 ms: taps on the same view at 1000 and 1200
            // drop the second (200 < 500) and move the stored time to 1200. A third tap at 1600 is
            // then dropped too, so each dropped tap restarts the window. A different view is never
            // dropped in this branch.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // With no stored view, any tap within the interval of the stored time is dropped,
                // whichever view it hits.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // Interval and filter are refreshed from ClickConfig only after a tap is accepted. The
            // comparisons above therefore always use the values stored at the last accepted tap.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter, every tap that got this far is accepted. Otherwise accept decides,
            // and a rejected tap has still had its view and time recorded.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable from the checks or from onClickBody stops here and is printed, so it
            // never propagates to the view.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        click(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
