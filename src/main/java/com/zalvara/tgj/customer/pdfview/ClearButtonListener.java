/*
 * Clears the drawn signature when the clear button is tapped, after the repeat-click guard shared
 * by the other listeners in this package has checked the tap. The static initializer prepares the
 * join-point static part. onClick wraps each tap in a JoinPoint and passes it, with the
 * AspectClickUtils aspect instance, to onClickAdvice, which either drops the tap or calls
 * clearPath. The guard's state sits on the aspect instance, so a tap here changes the last-clicked
 * view and time that the sign, confirm, affirm and right-text listeners see.
 */
package com.zalvara.tgj.customer.pdfview;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearButtonListener implements View.OnClickListener {
    /**
     * Built once in initStaticPart; every onClick reuses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final PdfViewPreviewFragment fragment;

    static {
        initStaticPart();
    }

    ClearButtonListener(PdfViewPreviewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PdfViewPreviewFragment.java", ClearButtonListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.pdfview.PdfViewPreviewFragment$2", "android.view.View", "v", "", "void"), 132);
    }

    private static final void clearPath(ClearButtonListener clearButtonListener, View view, JoinPoint joinPoint) {

        // Acts on pathView whether or not it is currently visible.
        clearButtonListener.fragment.pathView.clear();

    }

    // Skips clicks that repeat within the configured interval, then runs the click body
    private static final void onClickAdvice(ClearButtonListener clearButtonListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {

            // Logs before the guard runs, so dropped taps are logged as well.
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the guard disabled, the body runs for every tap and the stored view and
                // time stay unchanged.
                if(!ClickConfig.getInstance().isEnabled()){
                    clearPath(clearButtonListener, view, proceedingJoinPoint); return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // The time check below runs only for a repeat tap on the recorded view, or against
                // any view when none is recorded yet.
                if(AspectClickUtils.getClickedView(aspectClickUtils) != null){
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView) {
                        // Dropped taps also refresh the stored time, so the window is measured
                        // from the latest tap, not the last accepted one. Example: with 500 ms,
                        // taps on clear at 0, 400 and 800 run the body only at 0.
                        if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // Records this view as the last accepted one, replacing any view recorded by
                // another listener.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if(AspectClickUtils.getFilter(aspectClickUtils) == null){
                    clearPath(clearButtonListener, view, proceedingJoinPoint);
                }
                else{
                    if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        clearPath(clearButtonListener, view, proceedingJoinPoint);
                    }
                }
            } catch (Throwable e) {
                // Errors are only printed, and the click returns normally.
                e.printStackTrace();
            }

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The same object is also passed cast as a ProceedingJoinPoint, which is where
        // onClickAdvice reads the clicked view from.
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
