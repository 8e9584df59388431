/*
 * Opens the order's contract when the view-contract button is tapped, after the click-throttling
 * aspect accepts the tap. PDFs go through OssUtils to get a signed URL, and
 * ContractDownloadCallback opens the viewer and hides the loading indicator. Any other contract
 * list opens in PreviewContractActivity. showDetail enables the button only for a non-empty list,
 * so get(0) has an element.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order2.preview.PreviewContractActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

class ContractViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ConsultingPriceDoneFragment fragment;
    final PriceOrderDetailBean bean;

    static {
        initStaticPart();
    }

    ContractViewClickListener(ConsultingPriceDoneFragment fragment, PriceOrderDetailBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ConsultingPriceDoneFragment.java", ContractViewClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.home.price.consulting.details.done.ConsultingPriceDoneFragment$7",
                        "android.view.View", "v", "", "void"), 341);
    }

    /**
     * The type is judged from the first entry's last four characters, lower-cased. ".../c.PDF"
     * gives ".PDF", then ".pdf", so it is treated as a PDF, while ".../c.jpg" is not. Only the
     * first entry is fetched for a PDF.
     */
    private static final void onClickBody(ContractViewClickListener listener, View v, JoinPoint joinPoint) {
        String url = listener.bean.getContract().get(0);
        String sub = url.substring(url.length()-4);
        boolean isPdfContract = sub.toLowerCase().endsWith(".pdf");
        if (isPdfContract) {
            // Loading is shown before the asynchronous signed-URL request;
            // ContractDownloadCallback hides it on both success and failure.
            listener.fragment.showLoading();
            OssUtils.getInstance().getSignedUrl(listener.fragment.getContext(), listener.bean.getContract().get(0), new ContractDownloadCallback(listener));
        } else {
            // The whole list is handed over, and the cast needs getContract() to return an
            // ArrayList at runtime.
            PreviewContractActivity.start(listener.fragment.getContext(), (ArrayList<String>) listener.bean.getContract());
        }
    }

    // Single-click guard: drops repeated clicks that come within the configured interval
    private static final void onClickAdvice(ContractViewClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig disabled, the contract opens on every tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Repeats on the remembered view inside the interval are dropped and reset the timer.
            // With an interval of 500, taps at 0, 400 and 800 open the contract once.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap becomes the new reference point and pulls the latest interval and
            // filter from ClickConfig.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // When there is no filter the tap is accepted; a filter may still reject it.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new join point but shares the class's static part and the singleton
        // aspect.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
