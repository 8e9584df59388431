/*
 * Handles the Done tap on the join-success screen: it opens the business manager screen for the
 * activity's businessId and closes the success screen. Before doing so, it drops repeated taps
 * using the last-click state shared through AspectClickUtils and the settings in ClickConfig.
 */
package com.zalvara.tgj.home.find.business.join;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.find.business.BusinessManagerActivity;

class DoneClickListener implements View.OnClickListener {

    final JoinSuccessActivity activity;

    DoneClickListener(JoinSuccessActivity activity) {
        this.activity = activity;
    }

    private void performClick() {
        // Finishing afterwards removes the success screen, so going back does not return to it.
        BusinessManagerActivity.startWithOrderId(activity, activity.businessId);
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        AspectClickUtils aspect = AspectClickUtils.aspectOf();
        LogUtil.log("ProceedingJoinPoint", "onClick");
        try {
            // With click limiting turned off, every tap goes straight through.
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick();
                return;
            }
            // Ignore repeated clicks that arrive within the configured interval
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == v && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastClickView(aspect, v);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are copied from ClickConfig only on an accepted tap, so the
            // next comparison uses the values read at that point.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // Without a filter the tap is accepted; with one, only views it accepts run
            // performClick.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performClick();
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(v)) {
                performClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
