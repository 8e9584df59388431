/*
 * Opens an image preview at index 0 of the list it was given, by calling previewImages on the
 * adapter's fragment, once a tap passes the same throttling gate. The constructor captures the
 * adapter and the list. onClick wraps each tap in a join point, and the aspect's shared state then
 * decides whether onClickBody runs.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import com.zalvara.tgj.home.circle.CircleFragment.CircleListAdapter;

class ReloadListClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleListAdapter adapter;
    /**
     * A raw List handed to previewImages as it is; this class neither checks it nor reads it.
     */
    final List images;

    static {
        initJoinPoints();
    }

    ReloadListClickListener(CircleListAdapter adapter, List images) {
        this.adapter = adapter;
        this.images = images;
    }

    /**
     * Runs once from the static block. The method signature describes an onClick that takes one
     * View and returns void, which matches the single argument that onClick passes.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", ReloadListClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$CommonAdapter$2",
                        "android.view.View", "v", "", "void"), 889);
    }

    /**
     * Always starts at the first entry, whichever view was tapped.
     */
    private static final void onClickBody(ReloadListClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.fragment.previewImages(0, listener.images);
    }

    private static final void onClickAround(ReloadListClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is off in ClickConfig, every tap runs the body and the aspect's
            // stored view and time stay as they were.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                // Reached only when the aspect holds no last view. Any tap within the interval of
                // the stored time is then dropped, whatever view it hits. For example, with a
                // stored time of 2000 and an interval of 800, a tap at 2500 gives 500 < 800 and is
                // dropped.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter accepts every tap that got past the interval check.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // A tap the filter rejects has already been stored as the last view and time above, so
            // it still starts a new interval even though the body does not run.
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Exceptions stop here and are only printed, so the caller of onClick sees a normal
            // return.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
