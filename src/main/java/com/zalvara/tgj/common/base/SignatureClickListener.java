/*
 * Opens SignatureActivity for the activity's orderId when the confirm button is tapped, with the
 * same repeated-tap guard as ReloadClickListener. A static AspectJ join point for onClick is built
 * once when the class loads. Each click creates a join point around the view, and onClickAround
 * checks ClickConfig and the last-click state kept in AspectClickUtils.aspectOf() before calling
 * openSignature. That aspect instance is the same one the reload listener passes.
 */
package com.zalvara.tgj.common.base;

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

class SignatureClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * The owning activity; its orderId field is read on every click rather than kept here.
     */
    final H5WebViewActivity activity;

    static {
        initJoinPoint();
    }

    SignatureClickListener(H5WebViewActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("H5WebViewActivity.java", SignatureClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.base.H5WebViewActivity$2",
                        "android.view.View", "v", "", "void"), 117);
    }

    private static final void openSignature(SignatureClickListener listener, View view, JoinPoint joinPoint) {
       Intent intent = new Intent(listener.activity, SignatureActivity.class);
        Bundle bundle = new Bundle();
        // orderId comes from the "orderId" extra and is null when that extra is absent.
        // SignatureActivity receives it inside a nested Bundle under "bundle", the same shape
        // signatureView in the activity uses.
        bundle.putString("orderId", listener.activity.orderId);
        intent.putExtra("bundle", bundle);
        listener.activity.startActivity(intent);
    }

    // Ignores repeated clicks within the configured interval before opening the signature page
    private static final void onClickAround(SignatureClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the signature page opens on every tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                openSignature(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Last view and time live in the shared aspect, so a tap here soon after a tap on a
            // different view is not blocked. With no recorded view, any tap inside the interval is
            // blocked.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // Dropped taps also reset the timer. With a 500 ms interval and an accepted
                    // tap at 0, taps at 400 and 800 are both dropped, and only a tap at least 500
                    // ms after 800 opens the page.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            // Only accepted taps reload the interval and filter from ClickConfig.
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                openSignature(listener, view, proceedingJoinPoint);
                return;
            }
            // A filter can reject the view, in which case nothing opens.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                openSignature(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, including one thrown by startActivity, is printed and swallowed, so
            // the tap ends without a crash.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // This v is what getArgs()[0] returns inside onClickAround.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    
}
