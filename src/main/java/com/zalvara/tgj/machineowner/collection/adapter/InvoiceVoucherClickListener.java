/*
 * Opens an invoice file in a preview titled "查看发票" when the row's button is clicked, dropping
 * rapid repeat clicks. onClick builds a join point carrying the clicked view and passes it to
 * handleClick. handleClick checks and updates the shared AspectClickUtils state against
 * ClickConfig before calling showVoucher.
 */
package com.zalvara.tgj.machineowner.collection.adapter;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.InvoiceDataBean;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoiceVoucherClickListener implements View.OnClickListener {
    /**
     * Made once in the static block; every click's join point shares it.
     */
    private static JoinPoint.StaticPart joinPointInfo;

    final InvoiceAdapter adapter;
    final InvoiceDataBean.InvoiceListBean bean;

    static {
        initJoinPointInfo();
    }

    InvoiceVoucherClickListener(InvoiceAdapter adapter, InvoiceDataBean.InvoiceListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void initJoinPointInfo() {
        Factory factory = new Factory("InvoiceFragmentListAdapter.java", InvoiceVoucherClickListener.class);
        // These strings and the number are only join point metadata; handleClick reads nothing but
        // getArgs()[0].
        joinPointInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.adapter.InvoiceFragmentListAdapter$1", "android.view.View", "v", "", "void"), 46);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
        handleClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void showVoucher(InvoiceVoucherClickListener listener, View view, JoinPoint joinPoint) {
        // Any exception here, including a failed cast of context, is caught in handleClick and
        // only printed.
        FilePreviewHelper.previewFileWithTitle(listener.bean.getVoucher(), (BaseMvpActivity) listener.adapter.context, "查看发票");
    }

    // Drops repeated clicks within the configured interval before showing the invoice
    private static void handleClick(InvoiceVoucherClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // Disabled throttling opens the invoice on every click and leaves the shared state
            // unchanged.
            if (!ClickConfig.getInstance().isEnabled()) {
                showVoucher(listener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // Same-view clicks closer together than the interval are dropped, and each drop
                // resets the last time. Example: interval 500 ms, clicks at 1000, 1400 and 1800
                // open only once.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                // With no recorded view, any click inside the interval is dropped, even on a
                // different view.
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // An accepted click records its view and time and reloads the interval and filter for
            // later checks.
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
            // The filter is checked after the state update, so a rejected click still starts a new
            // interval.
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
