/*
 * Opens the identifier tip dialog when the hint icon is tapped, subject to the shared click
 * throttling. onClick wraps the tap in a join point and passes it, with the AspectClickUtils
 * aspect, to onClickAroundAdvice. The advice either drops the tap or runs onClickBody, which calls
 * showIdentifierTipDialog on the fragment. Throttling state sits on the aspect instance from
 * aspectOf, so taps on other views using the same aspect change what this listener sees.
 */
package com.zalvara.tgj.home.me.lessee.id;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IdentifierTipClickListener implements View.OnClickListener {
    /**
     * One static description, made when the class initializes and reused by every tap.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Fragment whose tip dialog this listener opens; the listener holds a strong reference to it.
     */
    final EnterpriseIDFragment fragment;

    static {
        initStaticPart();
    }

    IdentifierTipClickListener(EnterpriseIDFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("EnterpriseIDFragment.java", IdentifierTipClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.me.lessee.id.EnterpriseIDFragment$1", "android.view.View",
                "v", "", "void"), 75);
    }

    private static final void onClickBody(IdentifierTipClickListener listener, View view, JoinPoint joinPoint) {
        // Every accepted tap creates and shows a new dialog, so the throttling below is what stops
        // quick repeat taps on the icon from stacking dialogs.
        listener.fragment.showIdentifierTipDialog();
    }

    // Click throttling: skips repeated clicks within the configured interval
    private static final void onClickAroundAdvice(IdentifierTipClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With config disabled, the body runs directly and no state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // The null-view branch applies only before the first accepted click, because every
            // accepted click stores the clicked view. Example: interval 400 ms and last time 2000
            // on this icon. A tap at 2300 is dropped and the time becomes 2300; a tap at 2800
            // passes, since 500 is not below 400.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter read from ClickConfig here apply to the next comparison, not
            // to the tap just accepted.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // A filter refusal skips the body, but the view and time have already been recorded.
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The join point carries this listener as this and target, and the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAroundAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
