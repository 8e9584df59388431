/*
 * Handles the confirm button on the location screen with the same click throttle as the back
 * button. When a click is accepted, it builds a static map image request centred on and marked at
 * the activity's stored coordinates, then closes the activity.
 */
package com.zalvara.tgj.im.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings({"unused"})
class GoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointFactory;

    private static void createJoinPoints() {
        Factory factory = new Factory("BaiDuLocationActivity.java", GoClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.im.baidu.BaiDuLocationActivity$2", "android.view.View", "v", "", "void"), 93);
    }

    static {
        createJoinPoints();
    }

    final BaiDuLocationActivity activity;

    GoClickListener(BaiDuLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view travels as the join point argument and is read back in onClickAspect
        // through getArgs()[0].
        JoinPoint proceedingJoinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        onClickAspect(this, v, proceedingJoinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint)proceedingJoinPoint);
    }

    private static void onClickAspect(final GoClickListener item, View view, JoinPoint joinPoint, AspectClickUtils clickAspect, ProceedingJoinPoint pjp) {
        LogUtils.log("ProceedingJoinPoint","onClick");
        try {
            // With the global switch off, every click goes straight to building the map request
            // and closing the screen.
            if (!(ClickConfig.getInstance().isEnabled())) {//不使用总开关
                openStaticMapAndFinish(item, view, pjp);
                return;
            }
            View targetView = (View) pjp.getArgs()[0];
            if (AspectClickUtils.getClickedView(clickAspect) == null) {
                // The stored click count is compared against elapsed milliseconds: with a window
                // of 500, a last click at 2000 and a tap at 2200, 200 < 500, so the tap is dropped
                // and the last time moves to 2200.
                if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
                    AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
                // Reached only for a repeat tap on the recorded view inside the window; taps on
                // any other view fall through and are accepted.
                AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(clickAspect, targetView);
            AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
            // Window and filter are copied from ClickConfig only after an accepted click, so the
            // next tap is judged by these stored values.
            AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickAspect) == null) {//没有过滤器,直接放行
                openStaticMapAndFinish(item, view, pjp);
                return;
            }
            // When a filter is present and rejects the view, the click still counts as accepted
            // for throttling, but the activity stays open.
            if (AspectClickUtils.getFilter(clickAspect).accept(targetView)) {
                openStaticMapAndFinish(item, view, pjp);
            }
        } catch (Throwable e) {
            // Any exception in the chain is printed and not rethrown.
            e.printStackTrace();
        }
    }


    private static void openStaticMapAndFinish(GoClickListener item, View v, JoinPoint joinPoint) {
        // Coordinates go in longitude-then-latitude order for both centre and marker; they are 0.0
        // unless a list entry was tapped first.
        String url = "http://api.map.baidu.com/staticimage?width=300&height=200&center="+ item.activity.longitude + "," + item.activity.latitude +"&zoom=17&markers="+ item.activity.longitude + "," + item.activity.latitude +"&markerStyles=m,A";
        Uri uri = Uri.parse(url);
        item.activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
        item.activity.finish();
    }
}
