/*
 * Reloads the fragment's order when its error view is tapped, after throttling repeated taps
 * against the click history held in the AspectClickUtils instance and the settings in ClickConfig.
 * A tap that passes the throttle is also checked against ClickConfig's filter, and any Throwable
 * raised along the way is printed rather than thrown out of onClick.
 */
package com.zalvara.tgj.home.price.consulting.details.wait;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class ErrorRetryClickListener implements View.OnClickListener {
    final ConsultingPriceWaitPlatformFragment fragment;

    ErrorRetryClickListener(ConsultingPriceWaitPlatformFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts the fragment's presenter and reads orderId at click time, so it always uses whatever
     * id initData stored.
     */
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
            AspectClickUtils.setClickInterval(clickUtils, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(clickUtils, ClickConfig.getInstance().getClickFilter());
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
