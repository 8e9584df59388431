/*
 * Opens a received-payment voucher in a titled file preview when its button is clicked. Repeat
 * clicks are filtered through the AspectClickUtils singleton and ClickConfig. onClick wraps the
 * click in an AspectJ join point, and the clicked view is its only argument. handleClick reads
 * that argument to decide whether showVoucher runs. The throttle state (last view, last time,
 * interval, filter) lives in the shared singleton, so clicks on other screens using it affect this
 * one too.
 */
package com.zalvara.tgj.machineowner.collection.adapter;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.ReceivePaymentDataBean;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VoucherClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every join point this listener makes.
     */
    private static JoinPoint.StaticPart joinPointInfo;

    final ReceivePaymentAdapter adapter;
    final ReceivePaymentDataBean.ReceivePaymentListBean bean;

    static {
        initJoinPointInfo();
    }

    VoucherClickListener(ReceivePaymentAdapter adapter, ReceivePaymentDataBean.ReceivePaymentListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void initJoinPointInfo() {
        // The file name, signature strings and number only label the join point; the code below
        // reads just its argument array.
        Factory factory = new Factory("CollectionFragmentListAdapter.java", VoucherClickListener.class);
        joinPointInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.adapter.CollectionFragmentListAdapter$1", "android.view.View", "v", "", "void"), 54);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
        handleClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void showVoucher(VoucherClickListener listener, View view, JoinPoint joinPoint) {
        // A preview failure or a failed Activity cast is caught and printed by handleClick, so the
        // user then sees nothing.
        FilePreviewHelper.previewFileWithTitle(listener.bean.getVoucher(), (BaseMvpActivity) listener.adapter.context, "支付凭证");
    }

    // Drops repeated clicks within the configured interval before showing the voucher
    private static void handleClick(VoucherClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled, every click opens the preview and the throttle state is
            // not touched.
            if (!ClickConfig.getInstance().isEnabled()) {
                showVoucher(listener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            // When a view is recorded, only repeat clicks on that same view inside the interval
            // are dropped. With no view recorded, any click inside the interval is dropped.
            // Example: interval 500 ms and last click at 1000; a click at 1300 gives 300 < 500, so
            // it is dropped and the last time becomes 1300. Steady tapping therefore keeps
            // extending the block.
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // The interval and filter are reloaded from ClickConfig only after a click is
            // accepted, so a config change first applies to the next check.
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            // A null filter accepts every click. A rejected click still counts as the last click,
            // because the state above is already updated.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                showVoucher(listener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                showVoucher(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
