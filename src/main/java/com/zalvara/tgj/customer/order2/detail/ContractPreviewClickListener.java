/*
 * Previews the order's contract on tap, with the same steps as ContractClickListener but its own
 * descriptor and PreviewPdfCallback as the result handler. Clicks pass the debounce step first.
 * The body then branches on the first contract entry: a PDF gets a signed address, and anything
 * else launches PreviewContractActivity with the full list.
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

// 预览合同
class ContractPreviewClickListener implements View.OnClickListener{

    /**
     * Set once by the static initializer and used by every join point this class builds in
     * onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final NewOrderDetailBean bean;
    final NewOrderDetailFragment fragment;

    static {
        initStaticPart();
    }

    ContractPreviewClickListener(NewOrderDetailFragment newOrderDetailFragment, NewOrderDetailBean newOrderDetailBean) {
        this.fragment = newOrderDetailFragment;
        this.bean = newOrderDetailBean;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("NewOrderDetailFragment.java", ContractPreviewClickListener.class);
        // The descriptor names a method onClick with one View parameter v and a void return, and
        // is read only through the join points made from it.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$7", "android.view.View", "v", "", "void"), 664);
    }

    private static final void performClick(ContractPreviewClickListener listener, View view, JoinPoint joinPoint) {
        // Only the first entry's last four characters, lowercased, decide the branch. If that
        // entry ends in '.pdf', only that one file is opened even when more entries follow.
        if (listener.bean.getContract().get(0).substring(listener.bean.getContract().get(0).length() - 4).toLowerCase().endsWith(".pdf")) {
            listener.fragment.showLoading();
            // The callback holds this listener so it can reach the fragment and the bean after the
            // request completes.
            OssUtils.getInstance().getSignedUrl(listener.fragment.getContext(), listener.bean.getContract().get(0), new PreviewPdfCallback(listener));
            return;
        }
        PreviewContractActivity.start(listener.fragment.getContext(), (ArrayList) listener.bean.getContract());
    }

    // Ignores repeated clicks within the configured interval before running the click body
    private static final void aroundClick(ContractPreviewClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                // A click on a different view than the recorded one passes at once, even inside
                // the interval; only repeats on the same view are dropped here.
                if (AspectClickUtils.getClickedView(aspect) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // View, time, interval and filter are recorded before the body runs, so a body that
            // throws still counts as the last click.
            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                performClick(listener, v, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspect).accept(view)) {
                performClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The view is passed both as a parameter and inside the join point, and the debounce reads
        // the join point's copy.
        aroundClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
