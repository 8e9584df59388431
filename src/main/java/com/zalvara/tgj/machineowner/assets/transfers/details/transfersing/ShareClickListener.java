/*
 * Click listener for the activity's share button. A passing click calls shareFile with the
 * activity acting as its own context. Each click wraps the view in a join point built from the
 * class-wide clickJoinPoint. onClickWithFilter compares that view and the current time with state kept on
 * the object from AspectClickUtils.aspectOf(), and runs the share only when the throttle allows.
 * The stored state carries over between clicks, so rapid taps cannot start several PDF prints at
 * once.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
    /**
     * Created once by the static block and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AssetsTransfersingActivity activity;

    static {
        initJoinPoint();
    }

    ShareClickListener(AssetsTransfersingActivity activity) {
        // Holds the activity whose shareFile method runShare calls.
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AssetsTransfersingActivity.java", ShareClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity$2",
                "android.view.View", "v", "", "void"), 157);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // onClickWithFilter reads the view it compares from element 0 of the join point's array, which
        // here carries the same v.
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void runShare(ShareClickListener listener, View v, JoinPoint joinPoint) {
        // The activity is both the receiver and the Context argument, so the share dialog and
        // toasts use this activity.
        listener.activity.shareFile(listener.activity);
    }

    // Drops repeated clicks that arrive within the configured interval
    private static final void onClickWithFilter(ShareClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.print("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig disabled, every click shares immediately and the throttle state is
            // not updated.
            if (!ClickConfig.getInstance().isEnabled()) {
                runShare(listener, v, proceedingJoinPoint);
                return;
            }

            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view) {
                    // getClickCount gives the interval in milliseconds. A rejected tap refreshes
                    // the last click time, so taps at 0, 300 and 700 with an interval of 500 run
                    // the share only once. A click on a different view than the stored one
                    // bypasses this check.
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
            // The interval and filter are refreshed only after a click passes, so the stored
            // interval always comes from the previous accepted click.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                runShare(listener, v, proceedingJoinPoint);
                return;
            }

            // The stored view and time are already updated at this point, even when the filter
            // rejects the view.
            if (AspectClickUtils.getFilter(aspect).accept(view)) {
                runShare(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
