/*
 * Handles taps on the nickname row by opening the activity's nickname editor, subject to a
 * repeat-click guard. onClick packs the view into an AspectJ join point, and aroundClick checks
 * the AspectClickUtils instance and ClickConfig to decide whether performNicknameClick runs. The
 * last view, last time, interval and filter all live on that one aspect instance, so every
 * listener that uses it shares them.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NicknameClickListener implements View.OnClickListener {

    /**
     * Describes the onClick execution for the aspect. It is built once, in the static initializer,
     * before any click.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final UserInfoEditActivity activity;

    static {
        initStaticPart();
    }

    NicknameClickListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performNicknameClick(NicknameClickListener listener, View view, JoinPoint joinPoint) {
        // The actual action: calls showNicknameEditor on the activity passed at construction.
        listener.activity.showNicknameEditor();
    }

    // Woven click advice: skips repeated clicks within the configured interval
    private static final void aroundClick(NicknameClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the guard disabled, every click runs and no state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                performNicknameClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, only a repeat on that same view inside the interval is
            // dropped. With no remembered view, any click inside the interval is dropped. A
            // dropped click also resets the time, so with a 500 ms interval, taps at 0, 300 and
            // 700 ms let only the first through.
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
            // The interval and filter are refreshed from ClickConfig only after a click passes, so
            // a config change takes effect from the next accepted click.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performNicknameClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                performNicknameClick(listener, view, proceedingJoinPoint);
            }
        }
        catch (Throwable throwable) {
            // Any throw, including one from the editor, is printed and not passed on.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory localFactory = new Factory("UserInfoEditActivity.java", NicknameClickListener.class);
        clickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.user.UserInfoEditActivity$1", "android.view.View", "v", "", "void"), 206);
    }
}
