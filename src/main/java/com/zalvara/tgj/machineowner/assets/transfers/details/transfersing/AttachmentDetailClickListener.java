/*
 * Click listener for the attachment detail link in the loading-info section. A passing click sends the
 * activity's current transferDetail to the presenter's showAttachmentPictures. Each click wraps
 * the view in a join point built from the class-wide clickJoinPoint. onClickWithFilter compares that view
 * and the elapsed time with state kept on the object from AspectClickUtils.aspectOf(), and runs
 * openAttachments only when the throttle allows. Because transferDetail is read at click time, the
 * presenter always gets the detail most recently shown by the activity.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttachmentDetailClickListener implements View.OnClickListener {
    /**
     * Built a single time in the static block and reused by every instance and every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AssetsTransfersingActivity activity;

    static {
        initJoinPoint();
    }

    AttachmentDetailClickListener(AssetsTransfersingActivity activity) {
        // Keeps the activity so openAttachments can read its presenter and its package-private
        // transferDetail.
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AssetsTransfersingActivity.java", AttachmentDetailClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity$4",
                "android.view.View", "v", "", "void"), 171);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // onClickWithFilter compares the view found at element 0 of the join point's array, which holds
        // the same v passed here.
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void openAttachments(AttachmentDetailClickListener listener, View v, JoinPoint joinPoint) {
        // Passes the detail as it stands at click time. The pictures come back to the activity
        // through showAttachments.
        listener.activity.presenter.showAttachmentPictures(listener.activity.transferDetail);
    }

    // Drops repeated clicks that arrive within the configured interval
    private static final void onClickWithFilter(AttachmentDetailClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.print("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig turned off, the action runs straight away and no throttle state is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                openAttachments(listener, v, proceedingJoinPoint);
                return;
            }

            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view) {
                    // The value from getClickCount is compared with elapsed milliseconds. A
                    // rejected tap also refreshes the last click time, so with 500, taps at 0, 300
                    // and 700 reach the presenter once. Clicks on a different view than the stored
                    // one skip this test.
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
            // Stored only for a click that passed, so the interval taking effect here governs the
            // following click, not this one.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                openAttachments(listener, v, proceedingJoinPoint);
                return;
            }

            // A view rejected by the filter has still updated the stored view and time above.
            if (AspectClickUtils.getFilter(aspect).accept(view)) {
                openAttachments(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
