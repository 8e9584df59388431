/*
 * Closes the location screen when back is clicked, but first passes the click through a shared
 * throttle. A JoinPoint describing onClick is built once in a static block and wrapped around each
 * click. AspectClickUtils remembers the last clicked view, time and window so that rapid repeat
 * taps are dropped.
 */
package com.zalvara.tgj.im.baidu;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings({"unused"})
class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointFactory;

    private static void createJoinPoints() {
        Factory factory = new Factory("BaiDuLocationActivity.java", BackClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.im.baidu.BaiDuLocationActivity$1", "android.view.View", "v", "", "void"), 86);
    }

    static {
        createJoinPoints();
    }

    final BaiDuLocationActivity activity;

    BackClickListener(BaiDuLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the join point argument, and onClickAspect reads it back through
        // getArgs()[0].
        JoinPoint proceedingJoinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        onClickAspect(this, v, proceedingJoinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) proceedingJoinPoint);
    }

    private static void onClickAspect(final BackClickListener item, View view, JoinPoint joinPoint, AspectClickUtils clickAspect, ProceedingJoinPoint pjp) {
        LogUtils.log("ProceedingJoinPoint","onClick");
        try {
            // With the global switch off, nothing is throttled and every click closes the screen.
            if (!(ClickConfig.getInstance().isEnabled())) {//不使用总开关
                finishActivity(item, view, pjp);
                return;
            }
            View targetView = (View) pjp.getArgs()[0];
            if (AspectClickUtils.getClickedView(clickAspect) == null) {
                // getClickCount works as a window in milliseconds: with 500, a last click at 1000
                // and a new one at 1300, 300 < 500, so the tap is dropped and the last time
                // becomes 1300, which means steady tapping keeps extending the block.
                if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
                    AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
                // Once a view is recorded, only taps on that same view inside the window are
                // dropped; a different view passes at once.
                AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(clickAspect, targetView);
            AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
            // The window and filter are reloaded from ClickConfig only after an accepted click, so
            // the next comparison uses the values stored here.
            AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickAspect) == null) {//没有过滤器,直接放行
                finishActivity(item, view, pjp);
                return;
            }
            // A rejecting filter still leaves the click recorded for throttling, but the screen
            // stays open.
            if (AspectClickUtils.getFilter(clickAspect).accept(targetView)) {
                finishActivity(item, view, pjp);
            }
        } catch (Throwable e) {
            // Any exception, including one from finish, is printed and not rethrown.
            e.printStackTrace();
        }
    }


    private static void finishActivity(BackClickListener item, View v, JoinPoint joinPoint) {
        item.activity.finish();
    }
}
