/*
 * Logs the current height of fragment.top_view under the tag top_view when tapped. The height is
 * read at click time. onClick routes through onClickWithThrottle using the static part built once
 * in the static initializer, so repeat taps inside the configured gap log nothing.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.util.Log;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LogTopViewListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    final CircleDetailFragment fragment;

    static {
        initJoinPoints();
    }

    LogTopViewListener(CircleDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", LogTopViewListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$3", "android.view.View", "v", "", "void"), 303);
    }

    private static final void onClickBody(LogTopViewListener listener, View v, JoinPoint joinPoint) {
        // Before top_view has been laid out getHeight returns 0.
        Log.i("top_view", listener.fragment.top_view.getHeight() + "top_viewsssssss");
    }

    // 防重复点击：间隔内的重复点击被忽略，其余点击经过滤器后执行
    private static final void onClickWithThrottle(LogTopViewListener logTopViewListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig off every tap logs.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(logTopViewListener, view, proceedingJoinPoint);
            } else {
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // Same view within the gap: dropped, with the last time refreshed; taps at 0,
                    // 200 and 400 ms under a gap of 300 log once.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // With no recorded view only elapsed time is checked; a tap on a view other
                    // than the recorded one skips the time check.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, targetView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // An accepted tap records view and time, then reloads the gap and filter from
                // ClickConfig for the next comparison.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    onClickBody(logTopViewListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                    onClickBody(logTopViewListener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable th) {
            // Any Throwable is printed and not rethrown.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithThrottle(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
