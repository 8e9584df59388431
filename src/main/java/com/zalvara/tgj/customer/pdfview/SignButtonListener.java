/*
 * Makes the signature drawing area visible when the sign button is tapped, once a repeat-click
 * guard has accepted the tap. onClick builds a JoinPoint from the static part prepared when the
 * class is initialized. It passes that JoinPoint, together with the AspectClickUtils aspect
 * instance, to onClickAdvice, which decides whether the tap counts and, if it does, calls
 * showPathView. The guard keeps its last view, last time, interval and filter on the aspect
 * instance, so the other listeners that go through it share that state.
 */
package com.zalvara.tgj.customer.pdfview;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SignButtonListener implements View.OnClickListener {
    /**
     * Filled once by initStaticPart during class initialization and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * The fragment whose pathView is shown; it is read at click time, not copied.
     */
    final PdfViewPreviewFragment fragment;

    static {
        initStaticPart();
    }

    SignButtonListener(PdfViewPreviewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PdfViewPreviewFragment.java", SignButtonListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.pdfview.PdfViewPreviewFragment$1", "android.view.View", "v", "", "void"), 126);
    }

    private static final void showPathView(SignButtonListener signButtonListener, View view, JoinPoint joinPoint) {

        // Changes visibility only, so anything already drawn stays on the view.
        signButtonListener.fragment.pathView.setVisibility(View.VISIBLE);

    }

    // Skips clicks that repeat within the configured interval, then runs the click body
    private static final void onClickAdvice(SignButtonListener signButtonListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {

            // Logged for every tap, including taps the guard then drops.
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the guard turned off, every tap runs the body at once and no state is
                // recorded.
                if(!ClickConfig.getInstance().isEnabled()){
                    showPathView(signButtonListener, view, proceedingJoinPoint); return;
                }
                // The join point's first argument is the View that was passed to onClick.
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // When a view is recorded, only a repeat tap on that same view is timed; a tap on
                // a different view is accepted without a time check.
                if(AspectClickUtils.getClickedView(aspectClickUtils) != null){
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView) {
                        // The stored click count holds the interval in ms from the last accepted
                        // tap. Example: interval 500, tap accepted at 1000, a repeat on the same
                        // view at 1300 gives 300 < 500 and is dropped. Because its time is stored,
                        // a further tap at 1700 (400 < 500) is dropped too.
                        if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // Reached only by accepted taps. The interval and filter are read from ClickConfig
                // again here, so a config change takes effect from the next tap.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                // With no filter, every accepted tap runs the body; otherwise the filter decides
                // for each view.
                if(AspectClickUtils.getFilter(aspectClickUtils) == null){
                    showPathView(signButtonListener, view, proceedingJoinPoint);
                }
                else{
                    if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        showPathView(signButtonListener, view, proceedingJoinPoint);
                    }
                }
            } catch (Throwable e) {
                // Any Throwable from the guard or the body is printed and swallowed, so nothing
                // propagates out of onClick.
                e.printStackTrace();
            }

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
