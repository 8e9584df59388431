/*
 * Handles taps on the lessee entry: a throttling step decides whether the tap counts, then the
 * listener opens either the lessee approval form or the approval result screen. onClick wraps the
 * call in a join point and hands it to onClickAroundAdvice together with the AspectClickUtils
 * aspect. That aspect's last-view, last-time, interval and filter state is shared with the other
 * listeners that call aspectOf. onClickBody relies on the activity's userInfo field having been
 * filled by shouldReload or showUserInfo.
 */
package com.zalvara.tgj.home.me.lessee.cer;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivity;
import com.zalvara.tgj.home.me.lessee.result.EnterpriseApproveResultActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LesseeClickListener implements View.OnClickListener {
    /**
     * Built in the static initializer before any instance exists, so every onClick reuses the same
     * description.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Activity that owns the userInfo field read on each tap; it also serves as the Context for
     * starting screens.
     */
    final EnterpriseCertificationActivity activity;

    static {
        initStaticPart();
    }

    LesseeClickListener(EnterpriseCertificationActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("EnterpriseCertificationActivity.java", LesseeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.me.lessee.cer.EnterpriseCertificationActivity$2",
                "android.view.View", "v", "", "void"), 69);
    }

    private static final void onClickBody(LesseeClickListener listener, View view, JoinPoint joinPoint) {
        // A getLeasee() of 0 opens LesseeApproveActivity with argument 0. Every other value,
        // including unknown codes, goes to EnterpriseApproveResultActivity.
        if (listener.activity.userInfo.getLeasee() == 0) {
            LesseeApproveActivity.start(listener.activity, 0);
        } else {
            EnterpriseApproveResultActivity.start(listener.activity);
        }
    }

    // Click throttling: skips repeated clicks within the configured interval
    private static final void onClickAroundAdvice(LesseeClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig disabled, the body runs on every tap and the aspect's stored view
            // and time are left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with an 800 ms interval: the previous accepted click on this entry was at
            // t=5000. A tap at t=5600 is dropped and records 5600; a tap at t=6500 is 900 ms later
            // and passes. A tap on a different view passes at once while a view is remembered.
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
            // Interval and filter are reloaded from ClickConfig only after a click is accepted;
            // the check above used the values stored at the previous accepted click.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter lets the body run. A non-null filter can veto the click even though
            // its view and time were already recorded.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The join point records this listener as this and target, and the tapped view as the
        // argument read back in the advice.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAroundAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
