/*
 * Handles taps on the sign-preview view. onClick wraps the tap in a JoinPoint built from a static
 * part made once per class load, and onClickWithDebounce then decides whether openSignPreview
 * runs. That decision reads and updates the AspectClickUtils singleton (last view, last tap time,
 * interval value and filter) together with ClickConfig, so this state is shared with any other
 * code using the same instance. openSignPreview starts MiddleTransfersSignPreviewActivity with the
 * activity's transferDetail as it stands at tap time.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.signpreview.MiddleTransfersSignPreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Opens the sign preview; clicks are debounced by the woven click aspect
class PreviewClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Read at tap time, so the preview gets whichever detail showDetail stored last, or null
     * before any arrives.
     */
    final MiddleTransferIngActivity activity;

    static {
        initJoinPoints();
    }

    PreviewClickListener(MiddleTransferIngActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MiddleTransferIngActivity.java", PreviewClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.MiddleTransferIngActivity$1", "android.view.View", "v", "", "void"), 162);
    }

    /**
     * The joinPoint argument is unused; only the activity's detail is passed on, together with
     * true.
     */
    private static final void openSignPreview(PreviewClickListener previewClickListener, View view, JoinPoint joinPoint) {
        MiddleTransferIngActivity middleTransferIngActivity = previewClickListener.activity;
        MiddleTransfersSignPreviewActivity.start(middleTransferIngActivity, true, middleTransferIngActivity.transferDetail);
    }

    /**
     * When ClickConfig is disabled, every tap opens the preview. Otherwise a tap passes if it is
     * on a different view from the last one, or if the milliseconds since the last recorded tap
     * reach the value stored by setClickCount. A passing tap records the view, the time,
     * getMaxCount and the filter, then opens the preview unless the filter rejects the view. A
     * blocked tap still resets the time, so steady tapping stays blocked; with a value of 500,
     * taps at 0 and 1300 open while taps at 300 and 700 do not.
     */
    private static final void onClickWithDebounce(PreviewClickListener previewClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                openSignPreview(previewClickListener, view, proceedingJoinPoint);
                return;
            }
            // The view comes from the join point's first argument, the same v that was given to
            // onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                if (AspectClickUtils.getClickedView(aspectClickUtils) != clickedView || System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) >= AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getMaxCount());
                    AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                    if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                        openSignPreview(previewClickListener, view, proceedingJoinPoint);
                        return;
                    } else {
                        if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                            openSignPreview(previewClickListener, view, proceedingJoinPoint);
                            return;
                        }
                        return;
                    }
                }
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) >= AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getMaxCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    openSignPreview(previewClickListener, view, proceedingJoinPoint);
                    return;
                } else {
                    if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        openSignPreview(previewClickListener, view, proceedingJoinPoint);
                        return;
                    }
                    return;
                }
            } else {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is both the this and the target of the join point, and v is its only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickWithDebounce(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
