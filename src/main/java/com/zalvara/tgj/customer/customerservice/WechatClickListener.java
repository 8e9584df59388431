/*
 * Copies the WeChat ID shown on the WeChat row to the clipboard and shows the copy_wechat toast.
 * Each tap becomes a join point built from a static part prepared at class load. interceptClick
 * checks it against the throttle state held in the shared AspectClickUtils instance and only then
 * runs copyWechat.
 */
package com.zalvara.tgj.customer.customerservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WechatClickListener implements View.OnClickListener {
    final CustomerServiceActivity activity;

    private static JoinPoint.StaticPart onClickStaticPart;

    WechatClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    private static final void copyWechat(WechatClickListener proxy, View view, JoinPoint joinPoint) {
        // Uses the current text of wechatTv, so before data is loaded it copies whatever the
        // layout holds.
        proxy.activity.copyToClipboard(proxy.activity.wechatTv.getText().toString(), proxy.activity.getResources().getString(R.string.copy_wechat));
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // aspectOf() returns the same instance that every listener here passes, so all rows share
        // one record of the last accepted view and time.
        interceptClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(WechatClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // Three outcomes: a different recorded view passes, while the same view or no
                // recorded view needs the time check. With an interval of 300, WeChat accepted at
                // 5000, then the official-account row at 5100 passes, and WeChat at 5200 passes
                // too because the recorded view is now the other row.
                if (AspectClickUtils.getClickedView(aspectClickUtil) != null) {
                    if (AspectClickUtils.getClickedView(aspectClickUtil) != onClickView) {
                        isClick = true;
                    } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                        isClick = true;
                    }
                } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                    isClick = true;
                }
                if (isClick) {
                    AspectClickUtils.setClickedView(aspectClickUtil, onClickView);
                    AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());
                    // The filter is fetched from ClickConfig here and read back just below, so a
                    // null or a fresh filter decides this same tap.
                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        copyWechat(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        copyWechat(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        // Filtered out: nothing runs, though the tap has already updated the
                        // recorded view and time.
                        return;
                    }

                }
                // Same view too soon: only the time is updated and the copy is skipped.
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;
            }
            // With throttling off, the copy runs on every tap.
            copyWechat(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Catching Throwable keeps any failure inside this method, where it is only printed.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", WechatClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$3", "android.view.View", "v", "", "void"), 92);
    }

    static {
        initStaticPart();
    }
}
