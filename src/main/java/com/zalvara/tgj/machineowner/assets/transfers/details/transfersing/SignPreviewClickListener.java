/*
 * Click listener for the sign-preview button. A passing click opens TransfersSignPreviewActivity
 * with true and the activity's current transferDetail. Each click wraps the view in a join point
 * built from the class-wide clickJoinPoint. onClickWithFilter weighs that view and the time since the last
 * click against state kept on the object from AspectClickUtils.aspectOf(), and calls
 * runSignPreview only when the throttle allows. This keeps quick repeated taps from opening the
 * preview screen more than once. The state persists between clicks because it lives on the aspect
 * object, not on this listener.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.signpreview.TransfersSignPreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SignPreviewClickListener implements View.OnClickListener {
    /**
     * Filled once by the static block and used by every instance of this listener.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AssetsTransfersingActivity activity;

    static {
        initJoinPoint();
    }

    SignPreviewClickListener(AssetsTransfersingActivity activity) {
        // Holds the activity, which serves as the launch context and as the source of
        // transferDetail.
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AssetsTransfersingActivity.java", SignPreviewClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity$5",
                "android.view.View", "v", "", "void"), 178);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The view v travels inside the join point. onClickWithFilter reads its comparison view from
        // element 0 of the join point's array.
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void runSignPreview(SignPreviewClickListener listener, View v, JoinPoint joinPoint) {
        // Launches with the literal true and the detail read at click time, which is null if no
        // detail has loaded yet.
        TransfersSignPreviewActivity.start(listener.activity, true, listener.activity.transferDetail);
    }

    // Drops repeated clicks that arrive within the configured interval
    private static final void onClickWithFilter(SignPreviewClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.print("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the preview opens immediately and the stored throttle
            // state is not changed.
            if (!ClickConfig.getInstance().isEnabled()) {
                runSignPreview(listener, v, proceedingJoinPoint);
                return;
            }

            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view) {
                    // getClickCount supplies the interval in milliseconds. Every rejected tap
                    // pushes the last click time forward, so taps at 0, 300 and 700 with an
                    // interval of 500 open the preview only once. A click on another view than the
                    // stored one is not time-checked.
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

            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // Refreshed from ClickConfig only after a click passes, so a new interval takes effect
            // starting with the next click.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                runSignPreview(listener, v, proceedingJoinPoint);
                return;
            }

            // The filter runs after the stored view and time are updated, so a rejected view still
            // starts a new interval.
            if (AspectClickUtils.getFilter(aspect).accept(view)) {
                runSignPreview(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
