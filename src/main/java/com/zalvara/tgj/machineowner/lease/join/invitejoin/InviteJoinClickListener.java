/*
 * Handles the submit button on the invite-to-join page, using the same click throttling as the
 * invite-code page. onClick builds a join point from a static part made once at class load and
 * passes it to aroundClick. aroundClick reads the configuration from ClickConfig and keeps the
 * last clicked view, time and interval in the shared AspectClickUtils singleton, so clicks
 * elsewhere in the app affect this check. An accepted click runs handleClick, which shows a
 * please-wait toast and then finishes every activity ActivityStack2 holds.
 */
package com.zalvara.tgj.machineowner.lease.join.invitejoin;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteJoinClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer and shared by all instances to build each click's
     * join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    final InviteJoinActivity activity;

    static {
        initJoinPoints();
    }

    InviteJoinClickListener(InviteJoinActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InviteJoinActivity.java", InviteJoinClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.lease.join.invitejoin.InviteJoinActivity$1",
                        "android.view.View", "v", "", "void"), 45);
    }

    private static final void handleClick(final InviteJoinClickListener that, View v, JoinPoint joinPoint) {
        // The toast uses the activity as its context and is shown before finishAll, which also
        // finishes this activity.
        ToastUtils.getInstance().showToast(that.activity, that.activity.getString(R.string.notify_enterprise_manager_pelase_wait),false);
        ActivityStack2.getInstance().finishAll();
    }

    private static final void aroundClick(InviteJoinClickListener that, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            //没有配置可点击时间间隔，执行原方法。
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(that, v, proceedingJoinPoint);
                return;
            }
            // The first join point argument is the view v passed to onClick.
            View target = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                //非第一次点击，和上一次点击的是同一控件，且每次点击间的时间间隔小于设置的响应时间，不响应
                if (AspectClickUtils.getClickedView(aspect) == target && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                //尚未记录点击控件，且距上次点击的时间间隔小于设置的响应时间，不响应
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            //记录点击控件、点击时间、可点击时间的间隔和过滤规则。
            AspectClickUtils.setClickedView(aspect, target);
            // These values are stored before the filter check, so a click the filter rejects still
            // counts as the last click for throttling.
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            //没有过滤规则时执行原方法
            if (AspectClickUtils.getFilter(aspect) == null) {
                handleClick(that, v, proceedingJoinPoint);
                return;
            }
            //存在过滤规则，并且符合过滤规则时，执行原方法
            if (AspectClickUtils.getFilter(aspect).accept(target)) {
                handleClick(that, v, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any Throwable from the checks or from handleClick is printed and not rethrown.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // Passes the same object as both JoinPoint and ProceedingJoinPoint, which relies on makeJP
        // returning a ProceedingJoinPoint.
        aroundClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
