/*
 * Handles clicks on a row's read-only remark by turning that row back into its editable remark
 * box, after each click passes a time-based duplicate-click filter. onClick wraps the view in an
 * AspectJ join point built from a static part made once in the class initializer. onClickDebounced
 * then decides whether handleClick runs, using the last-click view, time, interval and filter kept
 * on the AspectClickUtils instance from aspectOf().
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AssetRemarkClickListener implements View.OnClickListener {

    /**
     * The row whose remark views handleClick switches.
     */
    final AssetSearchRadioSelectAdapter.ItemViewHolder holder;

    AssetRemarkClickListener(AssetSearchRadioSelectAdapter adapter, AssetSearchRadioSelectAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    private static final void onClickDebounced
            (AssetRemarkClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {

        LogUtil.log("ProceedingJoinPoint", "onClick");

        try {
            // 未开启防抖时直接执行点击
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(listener, v, proceedingJoinPoint);
                return;
            }

            // 获取当前点击的View
            View view = (View) proceedingJoinPoint.getArgs()[0];

            // A repeat click on the same view within the interval is dropped and also restarts the
            // interval from now, so steady tapping stays blocked. For example, with a 500 ms
            // interval and a click accepted at 1000, taps at 1300 and 1700 are both dropped.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                // 同一个View在间隔内再次点击，视为无效点击
                if (AspectClickUtils.getLastClickView(aspect) == view
                        && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }

            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                // 距上次点击未超过间隔，视为无效点击
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }

            // 记录点击的View
            AspectClickUtils.setLastClickView(aspect, view);
            // 记录点击的时间
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // 记录点击的时间间隔
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            // 记录点击过滤器
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // The interval and filter from ClickConfig are copied only after a click is accepted,
            // so the next click is measured against the interval stored here. With no filter every
            // accepted click runs; otherwise the filter's accept decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                handleClick(listener, v, proceedingJoinPoint);
                return;
            }
            // 由过滤器判断是否执行点击
            if (AspectClickUtils.getClickFilter(aspect).accept(view)) {
                handleClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any exception from the check or the handler is printed and swallowed, so the click
            // simply has no effect.
            throwable.printStackTrace();
        }
    }

    private static final void handleClick(AssetRemarkClickListener listener, View view, JoinPoint joinPoint) {
        // 切换到备注编辑框并获取焦点
        listener.holder.binding.remarkDetailEdit.setVisibility(View.GONE);
        listener.holder.binding.remarkEdit.setVisibility(View.VISIBLE);
        // requestFocus fires the adapter's focus handler, which hides the detail view and moves
        // the cursor to the end of the text.
        listener.holder.binding.remarkEdit.requestFocus();
    }


    private static JoinPoint.StaticPart joinPointSignature;

    static {
        // Runs once per class, so every onClick reuses the same static join-point part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AssetSearchRadioSelectAdapter.java", AssetRemarkClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter.AssetSearchRadioSelectAdapter$3", "android.view.View", "v", "", "void"), 265);
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument, which onClickDebounced reads back as
        // getArgs()[0].
        JoinPoint j = Factory.makeJP(joinPointSignature, this, this, v);
        onClickDebounced(this, v, j, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) j);
    }
}
