/*
 * Opens the image preview for a whole list, starting at its first item, when a view is clicked,
 * but only if a shared debounce check lets the click through. onClick wraps each click in a join
 * point and hands it to onClickAdvice. That method reads and updates the click state kept on the
 * single AspectClickUtils instance, then either drops the click or calls onClickBody. The other
 * listeners in this package share that state, so a recent click handled by any of them can hold
 * back a click here.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class ListClickListener implements View.OnClickListener {

    /**
     * Built once, when the class loads, by the static block; every click reuses it to make a fresh
     * join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Kept by reference, so the preview shows the list as it is when clicked, not as it was at
     * construction.
     */
    final List items;
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    ListClickListener(CircleFragment.CircleAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", ListClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$1", "android.view.View", "v", "", "void"), 613);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        // The same join point is passed both as a JoinPoint and as a ProceedingJoinPoint; its only
        // argument is v, which the advice reads back as the clicked view.
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(ListClickListener listener, View v, JoinPoint joinPoint) {
        // Index 0 makes the preview open on the first item of the list.
        listener.adapter.fragment.previewImages(0, listener.items);
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(ListClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            // While a view is recorded, only a repeat tap on that same view inside the time limit
            // from getClickCount is dropped; a different view always passes this check.
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, thisJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
