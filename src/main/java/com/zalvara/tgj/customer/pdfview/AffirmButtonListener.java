/*
 * Opens the signature screen for the current order when the affirm button is tapped; onCreateView
 * shows that button only in signing mode. A tap goes from onClick to onClickAdvice, the
 * repeat-click guard that works on the AspectClickUtils aspect instance, and only an accepted tap
 * reaches openSignatureScreen. That method reads orderId from the fragment at click time and sends
 * it in a Bundle stored under the "bundle" extra. The receiving screen therefore finds orderId
 * inside that nested Bundle, not as a direct extra.
 */
package com.zalvara.tgj.customer.pdfview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order.signature.SignatureActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AffirmButtonListener implements View.OnClickListener {
    /**
     * Prepared once in initStaticPart and reused by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Supplies orderId and the context used to start the signing screen.
     */
    final PdfViewPreviewFragment fragment;

    static {
        initStaticPart();
    }

    AffirmButtonListener(PdfViewPreviewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PdfViewPreviewFragment.java", AffirmButtonListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.pdfview.PdfViewPreviewFragment$4", "android.view.View", "v", "", "void"), 153);
    }

    private static final void openSignatureScreen(AffirmButtonListener affirmButtonListener, View view, JoinPoint joinPoint) {

        // Uses the fragment's activity as the context for this explicit intent.
        final Intent intent = new Intent(affirmButtonListener.fragment.getActivity(), SignatureActivity.class);
        final Bundle bundle = new Bundle();
        // orderId is null when the fragment arguments had none, and it is still put into the
        // bundle.
        bundle.putString("orderId", affirmButtonListener.fragment.orderId);
        // The order id is nested under "bundle" rather than added as a top-level extra.
        intent.putExtra("bundle", bundle);
        // Started with startActivity, so no result comes back to this fragment.
        affirmButtonListener.fragment.startActivity(intent);

    }

    // Skips clicks that repeat within the configured interval, then runs the click body
    private static final void onClickAdvice(AffirmButtonListener affirmButtonListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {

            // Every tap is logged, whether it is accepted or not.
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the guard off, openSignatureScreen runs on each tap.
                if(!ClickConfig.getInstance().isEnabled()){
                    openSignatureScreen(affirmButtonListener, view, proceedingJoinPoint); return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // With no view recorded, the time check applies to whatever view was tapped; with
                // one recorded, only a repeat on that view is timed.
                if(AspectClickUtils.getClickedView(aspectClickUtils) != null){
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView) {
                        // Example with a 500 ms interval: affirm accepted at 2000 and tapped again
                        // at 2200 is dropped, so two signing screens are not opened.
                        if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // Accepted taps replace the stored view, time, interval and filter.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if(AspectClickUtils.getFilter(aspectClickUtils) == null){
                    openSignatureScreen(affirmButtonListener, view, proceedingJoinPoint);
                }
                else{
                    // A filter that rejects the view drops the tap after the stored state has
                    // already been updated.
                    if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        openSignatureScreen(affirmButtonListener, view, proceedingJoinPoint);
                    }
                }
            } catch (Throwable e) {
                // Any failure, including one from startActivity, is printed and swallowed.
                e.printStackTrace();
            }

    }

    @Override
    public void onClick(View v) {
        // Both this and v go into the JoinPoint, so the guard can read v back as its first
        // argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
