/*
 * Handles taps on the transfer-status label and forwards each accepted tap to the adapter's item
 * click listener with the holder's current position. Before forwarding, it applies a time-window
 * check, using state shared through the AspectClickUtils singleton and settings from ClickConfig.
 * onClick wraps the tapped view in an AspectJ join point, and debounceClick decides whether the
 * tap passes. proceedClick then makes the call.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 自定义防抖点击监听器
class DebouncedClickListener implements View.OnClickListener {
    final AssetSearchAdapter.AssetSearchViewHolder viewHolder;
    final AssetSearchAdapter adapter;

    DebouncedClickListener(AssetSearchAdapter adapter, AssetSearchAdapter.AssetSearchViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    static {
        // Must run before any onClick, which reads onClickStaticPart. The field's later declaration
        // has no initializer, so this value is not reset.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AssetSearchAdapter.java", DebouncedClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter.AssetSearchAdapter$4",
                "android.view.View",
                "v",
                "",
                "void"), 415);
    }

    /**
     * Does nothing when the adapter has no item click listener; the view and join point are not
     * consulted.
     */
    private static final void proceedClick(DebouncedClickListener debouncedClickListener, View view, JoinPoint joinPoint) {
        if(debouncedClickListener.adapter.itemClickListener != null){
            debouncedClickListener.adapter.itemClickListener.onItemClick(debouncedClickListener.viewHolder.getAbsoluteAdapterPosition());
        }
    }

    private static final void debounceClick(DebouncedClickListener debouncedClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        // Any exception thrown by the check or by the forwarded call is printed here and not
        // rethrown.
        try {
            // When debouncing is switched off in ClickConfig, every tap goes straight through.
            if (!ClickConfig.getInstance().isEnabled()) {
                proceedClick(debouncedClickListener, view, proceedingJoinPoint);
                return;
            }
            View currentView = (View) proceedingJoinPoint.getArgs()[0];
            // With no view recorded, any tap inside the window is dropped; once a view is
            // recorded, only repeats on that same view are. The window is getClickCount's value
            // compared with elapsed milliseconds. A dropped tap still moves the last click time,
            // so with 500, taps at 0, 300 and 700 ms give pass, drop, drop.
            if (AspectClickUtils.getClickedView(aspect) == null) {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getClickedView(aspect) == currentView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap records the view and time, then reloads the window and filter from
            // ClickConfig, so changed settings take effect from the next tap on.
            AspectClickUtils.setClickedView(aspect, currentView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // Without a filter the tap passes; otherwise the filter decides, given the tapped
            // view.
            if (AspectClickUtils.getFilter(aspect) == null) {
                proceedClick(debouncedClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspect).accept((View) proceedingJoinPoint.getArgs()[0])) {
                proceedClick(debouncedClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target and the tapped view as its
        // only argument, which debounceClick reads back through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
