/*
 * Hides the soft keyboard for fragment.input_text when the view is tapped. onClick builds a join
 * point from the static part prepared once in the static initializer and passes it to
 * onClickWithThrottle, which drops repeat taps inside the configured gap before onClickBody runs.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HideKeyboardListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    final CircleDetailFragment fragment;

    static {
        initJoinPoints();
    }

    HideKeyboardListener(CircleDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", HideKeyboardListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$2", "android.view.View", "v", "", "void"), 297);
    }

    private static final void onClickBody(HideKeyboardListener listener, View v, JoinPoint joinPoint) {
        // Reads input_text at click time, so it acts on whatever view the fragment holds then.
        KeyboardUtils.hideKeyboard(listener.fragment.input_text);
    }

    // 防重复点击：间隔内的重复点击被忽略，其余点击经过滤器后执行
    private static final void onClickWithThrottle(HideKeyboardListener hideKeyboardListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig off every tap hides the keyboard.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(hideKeyboardListener, view, proceedingJoinPoint);
            } else {
                // The view tested for repeats is the first element of a() on the join point, cast
                // to View.
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // A repeat on the same view inside the gap is dropped but refreshes the last
                    // time, so a gap of 500 with taps at 0 and 400 ms lets only the first through.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // With no recorded view the time check alone applies; a different view from
                    // the recorded one skips the time check.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, targetView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // The gap and filter are reloaded from ClickConfig only after a tap is accepted,
                // so a new setting takes effect from the following tap.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    onClickBody(hideKeyboardListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                    onClickBody(hideKeyboardListener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable th) {
            // Failures are printed and not rethrown.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithThrottle(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
