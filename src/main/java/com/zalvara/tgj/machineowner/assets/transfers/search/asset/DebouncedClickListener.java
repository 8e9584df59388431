/*
 * Back-button listener that finishes TransfersAssetSearchActivity only when a shared click
 * throttle allows it. onClick builds an AspectJ join point from a static part that is created
 * once, when the class loads. onClickAround then checks ClickConfig and the last click's view and
 * time, which are stored on the AspectClickUtils aspect. If the click passes, onClickBody finishes
 * the activity. Because the state lives on the aspect returned by aspectOf, the throttle is shared
 * with every other click routed through that aspect.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 防抖点击监听器
 */
class DebouncedClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final TransfersAssetSearchActivity activity;

    static {
        initStaticPart();
    }

    DebouncedClickListener(TransfersAssetSearchActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        // The signature strings only label the join point. The view is its single argument.
        clickStaticPart = (factory = new Factory("TransfersAssetSearchActivity.java", DebouncedClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.search.asset.TransfersAssetSearchActivity$4",
                "android.view.View", "v", "", "void"), 184);
    }

    private static final void onClickBody(DebouncedClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    /**
     * 点击前按配置的间隔和校验判断是否放行
     */
    private static final void onClickAround(DebouncedClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // If the throttle is disabled, every click passes. When a previous view is recorded, only
        // a repeat click on that same view within the interval is dropped. With no previous view,
        // any click within the interval is dropped. A dropped click still restarts the timer, so
        // tapping every 300 ms against a 500 ms interval is dropped every time.
        LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // A passing click records its view and time, and reloads the interval and checker from
            // ClickConfig, so configuration changes apply from the next click.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickChecker(aspect, ClickConfig.getInstance().getClickChecker());
            // Without a checker the click always passes; otherwise canClick makes the final
            // decision.
            if (AspectClickUtils.getClickChecker(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickChecker(aspect).canClick(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any exception is only printed, and in that case the activity is not finished.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The view is stored as argument 0, which onClickAround reads back through getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAround(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
