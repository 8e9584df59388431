/*
 * Handles a tap that asks the presenter to delete image 1, guarded by the same debounce used by
 * the other listeners in this package. onClick builds a join point carrying the view. The advice
 * decides from the recorded view, time and interval whether the click runs. The body then makes
 * the single presenter call.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteDriverPhotoPositiveClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart;
    final NewOrderDetailFragment fragment;

    static {
        initStaticPart();
    }

    DeleteDriverPhotoPositiveClickListener(NewOrderDetailFragment newOrderDetailFragment) {
        this.fragment = newOrderDetailFragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("NewOrderDetailFragment.java", DeleteDriverPhotoPositiveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$8", "android.view.View", "v", "", "void"), 778);
    }

    /**
     * The argument 1 is the only difference from DeleteDriverPhotoNegativeClickListener, which passes 2.
     */
    private static final void performClick(DeleteDriverPhotoPositiveClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.deleteImage(1);
    }

    // Ignores repeated clicks within the configured interval before running the click body
    private static final void aroundClick(DeleteDriverPhotoPositiveClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the body runs on every click and nothing is recorded,
            // so the stored view and time stay as they were.
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                performClick(listener, v, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspect).accept(view)) {
                // A filter that rejects the view skips the body with no toast or other feedback.
                performClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A join point is built for each click, so the advice gets this view as argument 0.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
