/*
 * Asks the presenter to delete image 2 when tapped, behind the shared debounce step. onClick wraps
 * the view in a join point and passes it, with the object from AspectClickUtils.aspectOf(), to the
 * advice. The advice either drops the click or records it and runs the one-line body.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteDriverPhotoNegativeClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart;
    final NewOrderDetailFragment fragment;

    static {
        // Runs when the class loads, so the descriptor exists before any onClick.
        initStaticPart();
    }

    DeleteDriverPhotoNegativeClickListener(NewOrderDetailFragment newOrderDetailFragment) {
        this.fragment = newOrderDetailFragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("NewOrderDetailFragment.java", DeleteDriverPhotoNegativeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$9", "android.view.View", "v", "", "void"), 789);
    }

    /**
     * Passes 2 where DeleteDriverPhotoPositiveClickListener passes 1.
     */
    private static final void performClick(DeleteDriverPhotoNegativeClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.deleteImage(2);
    }

    // Ignores repeated clicks within the configured interval before running the click body
    private static final void aroundClick(DeleteDriverPhotoNegativeClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            // With a recorded view, only repeats on that same view within the interval are
            // dropped. With no recorded view, every view is measured against the last stored time.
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
            // The interval is re-read from ClickConfig on every click that passes, so the next
            // check uses the interval in force when this click passed.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                performClick(listener, v, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspect).accept(view)) {
                performClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Failures are printed and swallowed, so neither the debounce nor the body can crash
            // the click handler.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
