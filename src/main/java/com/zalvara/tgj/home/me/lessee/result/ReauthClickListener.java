/*
 * Reopens the lessee approval form from the rejected-result screen, gated by the shared click
 * throttle. When ClickConfig is disabled, every tap goes straight through.
 */
package com.zalvara.tgj.home.me.lessee.result;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivity;

class ReauthClickListener implements View.OnClickListener {

    final EnterpriseApproveResultActivity activity;

    ReauthClickListener(EnterpriseApproveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickAspect aspect = ClickAspect.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                openLesseeApprove();
                return;
            }
            // Ignore repeated clicks inside the configured interval
            if (ClickAspect.getLastView(aspect) != null) {
                // A suppressed tap also refreshes the stored time. So tapping every 400 ms against
                // a 500 ms interval keeps every tap after the first one ignored.
                if (ClickAspect.getLastView(aspect) == v && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // The state is shared through ClickAspect.aspectOf, so this view becomes the last view
            // seen by listeners on other views too.
            ClickAspect.setLastView(aspect, v);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (ClickAspect.getClickFilter(aspect) == null) {
                openLesseeApprove();
                return;
            }
            if (ClickAspect.getClickFilter(aspect).accept(v)) {
                openLesseeApprove();
            }
        } catch (Throwable e) {
            // Errors from starting the activity are printed and swallowed.
            e.printStackTrace();
        }
    }

    private void openLesseeApprove() {
        // Passes the activity as the context, together with the fixed value 1.
        LesseeApproveActivity.start(activity, 1);
    }
}
