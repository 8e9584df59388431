/*
 * Opens the order's contract when its view is tapped, after the same debounce step used by the
 * other listeners. The body looks only at the first contract entry. A PDF is fetched as a signed
 * address through OssUtils, with loading shown until PdfOpenCallback ends it. Anything else sends
 * the whole contract list to PreviewContractActivity. The listener keeps the fragment and order
 * bean it was built with, and the callback reads both back.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.NewOrderDetailBean;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order2.preview.PreviewContractActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 打开合同
class ContractClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Order whose contract list is opened and whose id PdfOpenCallback passes on; the listener
     * keeps this reference for its whole lifetime.
     */
    final NewOrderDetailBean bean;
    final NewOrderDetailFragment fragment;

    static {
        initStaticPart();
    }

    ContractClickListener(NewOrderDetailFragment newOrderDetailFragment, NewOrderDetailBean newOrderDetailBean) {
        this.fragment = newOrderDetailFragment;
        this.bean = newOrderDetailBean;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("NewOrderDetailFragment.java", ContractClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$6", "android.view.View", "v", "", "void"), 486);
    }

    private static final void performClick(ContractClickListener listener, View view, JoinPoint joinPoint) {
        // Case-insensitive extension test on the last four characters of the first entry. For
        // example, 'x/Deal.PDF' gives '.PDF', which is lowered to '.pdf' and takes the PDF branch.
        // Later entries are not checked.
        if (listener.bean.getContract().get(0).substring(listener.bean.getContract().get(0).length() - 4).toLowerCase().endsWith(".pdf")) {
            listener.fragment.showLoading();
            // showLoading() must come before this request because PdfOpenCallback calls
            // hideLoading() on both success and failure.
            OssUtils.getInstance().getSignedUrl(listener.fragment.getContext(), listener.bean.getContract().get(0), new PdfOpenCallback(listener));
            return;
        }
        // The raw cast requires getContract() to return an ArrayList at run time; otherwise a
        // ClassCastException is thrown and caught by the advice.
        PreviewContractActivity.start(listener.fragment.getContext(), (ArrayList) listener.bean.getContract());
    }

    // Ignores repeated clicks within the configured interval before running the click body
    private static final void aroundClick(ContractClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // A null filter lets every click through; otherwise accept(view) decides. A rejected
            // click has still been recorded above as the last click.
            if (AspectClickUtils.getFilter(aspect) == null) {
                performClick(listener, v, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspect).accept(view)) {
                performClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable from the check or the body is printed and swallowed, so it never
            // reaches the click dispatcher.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
