/*
 * Debounced handler for the view-contract button; showDetailInfo creates a new one on every load,
 * holding the fragment and that load's bean. onClick wraps the view in an AspectJ join point, and
 * onClickAround applies the timing and filter checks shared through AspectClickUtils. A click that
 * passes runs viewContract. A PDF first contract gets a signed URL, handed to
 * ContractDownloadCallback; any other contract list opens directly in PreviewContractActivity.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order2.preview.PreviewContractActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewContractClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final ConsultingPriceInServiceFragment fragment;
    final PriceOrderDetailBean bean;

    static {
        initStaticPart();
    }

    ViewContractClickListener(ConsultingPriceInServiceFragment fragment, PriceOrderDetailBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initStaticPart() {
        // The static part is created once per class and shared by every click's join point.
        Factory factory = new Factory("ConsultingPriceInServiceFragment.java", ViewContractClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.inservice.ConsultingPriceInServiceFragment$7",
                        "android.view.View", "v", "", "void"), 321);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAround(AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // 点击防抖处理
    private void onClickAround(AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // 当点击防抖未打开时点击事件直接生效
            if (!ClickConfig.getInstance().isEnabled()) {
                viewContract();
                return;
            }
            // The clicked view is read back from the join point's first argument and compared with
            // the recorded view.
            View clickedView = (View) joinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView) {
                    // Dropped when the gap since the last click is under getClickCount
                    // milliseconds; the drop also resets the last time, so steady fast tapping
                    // never gets through.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            }
            // An accepted click stores its view and time, then reloads the interval and filter
            // from ClickConfig.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // No filter means the click passes; otherwise the filter's accept on this view
            // decides.
            if (AspectClickUtils.getFilter(aspect) == null) {
                viewContract();
                return;
            }
            boolean isValid = AspectClickUtils.getFilter(aspect).accept(clickedView);
            if (isValid) {
                viewContract();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only the first contract entry decides. Its last four characters, lowercased, are checked for
     * ".pdf", so "a/b/contract.PDF" gives ".pdf" and takes the PDF branch. The PDF branch shows
     * loading and requests a signed URL; ContractDownloadCallback opens the viewer and hides the
     * loading. Otherwise the whole list goes to PreviewContractActivity, and the cast needs
     * getContract to return an ArrayList. The button is enabled only when the list is non-empty.
     */
    private void viewContract() {
        String realUrl = bean.getContract()
            .get(0)
            .substring(bean.getContract()
                .get(0)
                .length() - 4)
            .toLowerCase();
        if (realUrl.endsWith(".pdf")) {
            // 如果是pdf进行预览
            fragment.showLoading();
            // 获取签名链接实现预览
            OssUtils.getInstance()
                .getSignedUrl(fragment.getContext(), bean.getContract()
                    .get(0), new
                    ContractDownloadCallback(this));
        } else {
            // 直接预览
            PreviewContractActivity.start(fragment.getContext(), (ArrayList<String>) bean.getContract());
        }
    }

}
