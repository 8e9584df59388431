/*
 * Click listener for the activity's history icon. A passing click asks the presenter for the
 * operator history of the activity's rideId, which is package-private there. Each click wraps the
 * view in a join point built from the class-wide clickJoinPoint. onClickWithFilter checks that view and
 * the elapsed time against state kept on the object from AspectClickUtils.aspectOf(), and calls
 * loadHistory only when the throttle lets the click through. That state outlives a single click,
 * which is how repeated history requests are dropped.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryClickListener implements View.OnClickListener {
    /**
     * Set up once in the static block and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AssetsTransfersingActivity activity;

    static {
        initJoinPoint();
    }

    HistoryClickListener(AssetsTransfersingActivity activity) {
        // Keeps the activity so loadHistory can reach its presenter and rideId.
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AssetsTransfersingActivity.java", HistoryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity$3",
                "android.view.View", "v", "", "void"), 164);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The view v is placed into the join point, and onClickWithFilter takes the view it compares from
        // element 0 of the array that join point returns.
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void loadHistory(HistoryClickListener listener, View v, JoinPoint joinPoint) {
        // Loads history for the rideId extra, not for the ride id in the loaded detail.
        listener.activity.presenter.loadOperatorHistory(listener.activity.rideId);
    }

    // Drops repeated clicks that arrive within the configured interval
    private static final void onClickWithFilter(HistoryClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.print("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig runs the request at once and leaves the stored view and time
            // unchanged.
            if (!ClickConfig.getInstance().isEnabled()) {
                loadHistory(listener, v, proceedingJoinPoint);
                return;
            }

            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view) {
                    // The getClickCount value acts as an interval in milliseconds. Each rejected
                    // tap resets the last click time, so with 500, taps at 0, 300 and 700 send one
                    // request, because 700 - 300 = 400 is under 500. A different view than the
                    // stored one passes without this check.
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
            // These values are stored only after a click passes, so the next comparison uses the
            // interval read here.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                loadHistory(listener, v, proceedingJoinPoint);
                return;
            }

            // Even when the filter rejects the view, the stored view and time were already updated
            // above.
            if (AspectClickUtils.getFilter(aspect).accept(view)) {
                loadHistory(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
