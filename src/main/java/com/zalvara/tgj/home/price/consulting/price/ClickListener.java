/*
 * Throttles taps on the device-type row and opens the write activity only for taps that pass. The
 * timing state (last view, last click time, interval and filter) is read and written on the shared
 * AspectClickUtils instance, while ClickConfig supplies the interval and the filter. Any Throwable
 * is printed and swallowed, so a failing tap simply does nothing.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class ClickListener implements View.OnClickListener {

    final ConsultingPriceActivity activity;

    ClickListener(ConsultingPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AspectClickUtils clickAspect = AspectClickUtils.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is disabled in ClickConfig, every tap opens the next screen
            // directly.
            if (!ClickConfig.getInstance().isEnabled()) {
                openWriteActivity();
                return;
            }
            // ignore repeated clicks within the configured interval
            if (AspectClickUtils.getLastView(clickAspect) != null) {
                if (AspectClickUtils.getLastView(clickAspect) == v && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(clickAspect) < AspectClickUtils.getInterval(clickAspect)) {
                    // A rejected tap still moves the timestamp forward: with a 500 ms interval, if
                    // the tap at 0 passes, taps at 400 and 800 are both ignored.
                    AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)
                    < AspectClickUtils.getInterval(clickAspect)) {
                AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(clickAspect, v);
            AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
            // The interval and filter are stored only after a tap passes, so a config change takes
            // effect from the next check.
            AspectClickUtils.setInterval(clickAspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(clickAspect, ClickConfig.getInstance().getClickFilter());
            // With no filter set, every tap that got past the timing check is accepted.
            if (AspectClickUtils.getClickFilter(clickAspect) == null) {
                openWriteActivity();
                return;
            }
            if (AspectClickUtils.getClickFilter(clickAspect).accept(v)) {
                openWriteActivity();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void openWriteActivity() {
        ConsultingPriceWriteActivity.start(activity, 1);
    }
}
