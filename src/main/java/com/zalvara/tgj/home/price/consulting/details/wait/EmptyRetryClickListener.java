/*
 * Reloads the order when the empty view, which appears after a server or network error, is tapped,
 * dropping taps that repeat too quickly. The click history lives in the AspectClickUtils instance
 * from aspectOf() rather than in this listener, so each check compares against whichever view last
 * recorded there.
 */
package com.zalvara.tgj.home.price.consulting.details.wait;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class EmptyRetryClickListener implements View.OnClickListener {
    final ConsultingPriceWaitPlatformFragment fragment;

    EmptyRetryClickListener(ConsultingPriceWaitPlatformFragment fragment) {
        this.fragment = fragment;
    }

    private void retryLoad() {
        ((ConsultingPriceWaitPresenter) fragment.presenter).loadOrderDetail(fragment.orderId);
    }

    @Override
    public void onClick(View v) {
        AspectClickUtils clickUtils = AspectClickUtils.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // without click filtering every click goes through
            if (!ClickConfig.getInstance().isEnabled()) {
                retryLoad();
                return;
            }
            // drop repeated clicks that come within the configured interval
            if (AspectClickUtils.getLastClickView(clickUtils) != null) {
                if (AspectClickUtils.getLastClickView(clickUtils) == v && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickInterval(clickUtils)) {
                    // A dropped tap still moves the last time forward, so tapping steadily faster
                    // than the interval keeps every tap blocked.
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)
                    < AspectClickUtils.getClickInterval(clickUtils)) {
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastClickView(clickUtils, v);
            AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
            // The interval and filter are copied from ClickConfig only after a tap is accepted, so
            // the next tap is checked against the values stored now, not ones read when it
            // arrives.
            AspectClickUtils.setClickInterval(clickUtils, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(clickUtils, ClickConfig.getInstance().getClickFilter());
            // A null filter lets every accepted tap reload; otherwise the filter's accept decides.
            if (AspectClickUtils.getClickFilter(clickUtils) == null) {
                retryLoad();
                return;
            }
            if (AspectClickUtils.getClickFilter(clickUtils).accept(v)) {
                retryLoad();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
