/*
 * Ends the intro guide when its access button is tapped, after the debounce check shared with the
 * other click listeners. onClick wraps the view in an AspectJ join point. debounceClick weighs it
 * against the shared AspectClickUtils state and ClickConfig. Only an accepted tap reaches
 * finishGuide, which stores a preference value and closes the activity.
 */
package com.zalvara.tgj.customer.guide;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccessButtonListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * finishGuide uses this activity both as the context for the preference write and as the
     * screen it closes.
     */
    final GuideActivity activity;

    AccessButtonListener(GuideActivity activity) {
        this.activity = activity;
    }

 static {
        // The static part for onClick is built once, when the class loads.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideActivity.java", AccessButtonListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.guide.GuideActivity$1", "android.view.View", "v", "", "void"), 55);
    }
    private static final void finishGuide(AccessButtonListener listener, View view, JoinPoint joinPoint) {
        // The fixed value is stored under "app_version_name" before finish is called.
        PreferenceUtils.putSharedValue(listener.activity, "app_version_name", "2.6.2");
        listener.activity.finish();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        debounceClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void debounceClick(AccessButtonListener listener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.debug("ProceedingJoinPoint", "onClick");

        try {
            if (!ClickConfig.getInstance().isDeBounceEnabled()) {
                finishGuide(listener, view, proceedingJoinPoint);
            } else {
                Object[] args = proceedingJoinPoint.getArgs();
                // The tapped view is the first join point argument, which is the same view given
                // to onClick.
                View clickedView = (View) args[0];
                // a repeated click within the configured interval is dropped
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // Example with a stored interval of 500: an accepted tap at 1000 and a repeat
                    // on the same view at 1200 gives 200 < 500. The repeat is dropped and the
                    // stored time becomes 1200.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }

                // An accepted tap records its view, its time, the current interval and the current
                // filter, and later taps are compared against these.
                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                // With no filter, every accepted tap finishes the guide. Otherwise the guide
                // finishes only if the filter accepts the tapped view.
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    finishGuide(listener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    finishGuide(listener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable e) {
            // If the preference write throws, finish is skipped and the guide stays open. The
            // error is only printed.
            e.printStackTrace();
        }

    }
}
