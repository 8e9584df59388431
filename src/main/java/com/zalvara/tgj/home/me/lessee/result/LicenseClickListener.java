/*
 * Opens the license preview on a tap, after suppressing repeated taps through the shared
 * ClickAspect state and the global ClickConfig switch, interval and filter. The action is the
 * activity's previewLicense, called with the URL captured at construction.
 */
package com.zalvara.tgj.home.me.lessee.result;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class LicenseClickListener implements View.OnClickListener {

    final EnterpriseApproveResultActivity activity;
    final String licenseUrl;

    LicenseClickListener(EnterpriseApproveResultActivity activity, String licenseUrl) {
        this.activity = activity;
        this.licenseUrl = licenseUrl;
    }

    @Override
    public void onClick(View v) {
        ClickAspect aspect = ClickAspect.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                openPreview();
                return;
            }
            // Ignore repeated clicks inside the configured interval
            if (ClickAspect.getLastView(aspect) != null) {
                // The interval tested is the one stored by the previous accepted click, because
                // setInterval runs only after this test. For example, with 500 ms stored, a tap on
                // the same view 300 ms after an accepted one is dropped, and its time restarts the
                // window.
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
            ClickAspect.setLastView(aspect, v);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (ClickAspect.getClickFilter(aspect) == null) {
                openPreview();
                return;
            }
            if (ClickAspect.getClickFilter(aspect).accept(v)) {
                openPreview();
            }
        } catch (Throwable e) {
            // Any Throwable, including one thrown from previewLicense, is printed and swallowed,
            // so a failing tap ends here.
            e.printStackTrace();
        }
    }

    private void openPreview() {
        activity.previewLicense(licenseUrl);
    }
}
