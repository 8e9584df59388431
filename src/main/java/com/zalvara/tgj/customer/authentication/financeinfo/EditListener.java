/*
 * Unlocks the read-only form when the fragment's right-hand text is tapped, after the same
 * throttle the other two listeners use. The join point built for each tap carries the clicked
 * view, which the throttle compares with the last accepted view held by the object that
 * AspectClickUtils.aspectOf() returns.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditListener implements android.view.View.OnClickListener {
    /**
     * Describes onClick for the join points; the static block fills it once before any instance
     * exists.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private final FinanceInfoFragment fragment;

    static {
        initStaticPart();
    }

    EditListener(FinanceInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FinanceInfoFragment.java", EditListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.financeinfo.FinanceInfoFragment$2",
                        "android.view.View", "v", "", "void"), 142);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The aspect object is fetched on every tap; the throttle's state lives there rather than
        // in this listener.
        onClickThrottled(v, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks that come within the configured interval
    private void onClickThrottled(View v, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig means no throttling, so the form unlocks on every tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                doEdit(v);
                return;
            }
            View clickedView = (View) joinPoint.getArgs()[0];
            // When a view is remembered, taps on other views go through at once; only repeats on
            // the same view inside the interval are dropped, and each drop pushes the reference
            // time forward.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // Without a filter the tap is accepted; a filter that rejects it drops it after the
            // time and view have already been recorded.
            if (AspectClickUtils.getFilter(aspect) == null) {
                doEdit(v);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                doEdit(v);
            }
        } catch (Throwable e) {
            // Exceptions are only printed, and the form stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Calling this while the form is already editable just repeats the same visibility settings.
     */
    private void doEdit(View v) {
        fragment.setFormEnabled(true);
    }
}
