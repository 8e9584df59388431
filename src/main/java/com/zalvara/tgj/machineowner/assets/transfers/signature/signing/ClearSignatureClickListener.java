/*
 * Clears the signature pad when clicked, but every click first goes through a throttling step.
 * onClick wraps the click in an AspectJ join point and passes it, with
 * AspectClickUtils.getInstance(), to the advice method, which decides whether the body runs. The
 * static join point descriptor is built once, when the class loads, and is reused for every click.
 * The throttling state (last view, last time, interval and filter) is read and written through
 * AspectClickUtils, not kept in this listener.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearSignatureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final SignatureActivity signatureActivity;

    ClearSignatureClickListener(SignatureActivity signatureActivity) {
        this.signatureActivity = signatureActivity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    static {
        // onClickStaticPart must exist before any onClick, because makeJP reads it for each click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SignatureActivity.java", ClearSignatureClickListener.class);
        // Describes onClick as a method execution taking a single View. getArgs()[0] in the advice
        // is therefore the clicked view.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity$1", "android.view.View", "v", "", "void"), 56);
    }

    private static final void onClickBody(ClearSignatureClickListener clearSignatureClickListener, View view, JoinPoint joinPoint) {
        // The real click body: it erases everything drawn on the pad.
        clearSignatureClickListener.signatureActivity.binding.pathView.clear();
    }

    // Drops repeated clicks within the configured interval before running the click body
    private static final void onClickWithFilter(ClearSignatureClickListener clearSignatureClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.logInfo("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every click runs the body at once and no timing state
            // is touched.
            if (!ClickConfig.getConfig().isEnabled()) {
                onClickBody(clearSignatureClickListener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // With a view recorded, only a repeat on that same view inside the interval is
                // dropped, and a different view passes. getClickCount acts as the interval in
                // milliseconds. For example, with 500 stored and the last click at 1000, a click
                // at 1300 gives 300 < 500 and is dropped.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // A dropped click also refreshes the timestamp, so steady tapping stays
                    // ignored until a full interval passes with no tap.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // An accepted click records its view and time. The interval and filter are then
            // reloaded from ClickConfig, so the next click sees the current config.
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
            // Without a filter, every accepted click runs the body. Otherwise the filter's accept
            // decides.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                onClickBody(clearSignatureClickListener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                onClickBody(clearSignatureClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
