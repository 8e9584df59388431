/*
 * Click listener for the message screen's empty/error layout that reloads messages through
 * NewCircleMessageFragment.loadMessages. It drops repeated taps according to ClickConfig and the
 * state kept in the shared AspectClickUtils instance. onClick passes itself, the clicked view and
 * that instance to throttledClick, which decides whether refreshOnClick runs. The last view, last
 * click time, interval and callback are all read from and written to that shared instance, so
 * throttling spans every listener that uses it.
 */
package com.zalvara.tgj.home.circle.newcirclemessage;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DebounceClickListener implements View.OnClickListener {
    final NewCircleMessageFragment fragment;
    static { initJoinPoints(); }
    DebounceClickListener(NewCircleMessageFragment owner) { this.fragment = owner; }
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        throttledClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("NewCircleMessageFragment.java", DebounceClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.newcirclemessage.NewCircleMessageFragment$2", "android.view.View", "v", "", "void"), 127);
    }
    private static void refreshOnClick(DebounceClickListener listener, View v, JoinPoint joinPoint) { listener.fragment.loadMessages(); }
    /**
     * With throttling off, the refresh runs at once. Otherwise a tap within the stored interval of
     * the last click time is dropped if it hits the same view as last time, or if no last view is
     * recorded. A dropped tap still moves the click time forward, so steady tapping keeps being
     * dropped. For example, with a 500 ms interval and an accepted tap at 0 ms, taps at 300 and
     * 700 ms are both dropped, since 700 − 300 is under 500. An accepted tap stores the view, the
     * time, and ClickConfig's interval and callback. It then runs the refresh unless a callback
     * exists and shouldHandleClick returns false. The interval compared is the one stored at the
     * last accepted tap.
     */
    private static void throttledClick(DebounceClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils throttle, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // 未开启忽略重复点击，直接operate对应事件
            if (!ClickConfig.getInstance().isThrottleEnabled()) {
                refreshOnClick(listener, v, proceedingJoinPoint);
                return;
            }
            View target = (View) proceedingJoinPoint.getArgs()[0];
            // 当前点击的控件和上次不同，则不属于重复点击，立即operate
            if (AspectClickUtils.getLastView(throttle) != null) {
                if (AspectClickUtils.getLastView(throttle) == target) {
                    // 两次点击小于设置的毫秒数则属于无效的重复点击
                    if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(throttle)) < AspectClickUtils.getInterval(throttle)) {
                        // 更新上次点击时间
                        AspectClickUtils.setLastClickTime(throttle, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(throttle)) < AspectClickUtils.getInterval(throttle)) {
                    AspectClickUtils.setLastClickTime(throttle, System.currentTimeMillis());
                    return;
                }
            }
            // 记录当前点击控件
            AspectClickUtils.setLastView(throttle, target);
            // 更新上次点击时间
            AspectClickUtils.setLastClickTime(throttle, System.currentTimeMillis());
            // 获取两次点击的毫秒数
            AspectClickUtils.setInterval(throttle, ClickConfig.getInstance().getInterval());
            // 获取两次点击的回调
            AspectClickUtils.setClickCallback(throttle, ClickConfig.getInstance().getClickCallback());
            if (AspectClickUtils.getClickCallback(throttle) == null) {
                // 没有回调时直接执行
                refreshOnClick(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickCallback(throttle).shouldHandleClick(target)) {
                // 由回调决定是否执行
                refreshOnClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any exception, including one thrown by loadMessages, is printed and swallowed, so it
            // never leaves onClick.
            throwable.printStackTrace();
        }
    }
}
