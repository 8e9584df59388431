/*
 * Handles taps on the lessee row: a lessee code of 0 opens LesseeApproveActivity, any other code
 * opens EnterpriseApproveResultActivity, and the activity's guide flag is cleared. Each tap
 * becomes an AspectJ join point that aroundClick checks against the repeat-click state kept on the
 * shared AspectClickUtils instance before performLesseeClick may run. That state is shared with
 * the other row listeners.
 */
package com.zalvara.tgj.customer.user;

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
     * Signature of onClick as the aspect sees it, created once at class load.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final UserInfoEditActivity activity;

    static {
        initStaticPart();
    }

    LesseeClickListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performLesseeClick(LesseeClickListener listener, View view, JoinPoint joinPoint) {
        // Reads userInfo from the activity, so a profile must have been loaded. Only code 0 goes
        // to the application screen; codes such as 1 or 2 both open the result screen.
        if (listener.activity.userInfo.getLeasee() == 0) {
            LesseeApproveActivity.start(listener.activity, 0);
        } else {
            EnterpriseApproveResultActivity.start(listener.activity);
        }
        // Cleared whichever screen opened, matching the avatar and level actions.
        listener.activity.guideType = 0;
    }

    // Woven click advice: skips repeated clicks within the configured interval
    private static final void aroundClick(LesseeClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig disabled, the action runs on every tap and no timing is stored.
            if (!ClickConfig.getInstance().isEnabled()) {
                performLesseeClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A remembered view blocks only repeats on itself inside the interval; without one,
            // every tap inside the interval is blocked. Blocked taps reset the last time, so a
            // burst of taps keeps being refused.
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
            // Interval and filter are copied from ClickConfig only after a tap is accepted.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performLesseeClick(listener, view, proceedingJoinPoint);
                return;
            }
            // A non-null filter can still veto the accepted tap through allowClick.
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                performLesseeClick(listener, view, proceedingJoinPoint);
            }
        }
        catch (Throwable throwable) {
            // Errors thrown while starting either screen are printed, not rethrown.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory localFactory = new Factory("UserInfoEditActivity.java", LesseeClickListener.class);
        clickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.user.UserInfoEditActivity$4", "android.view.View", "v", "", "void"), 226);
    }
}
