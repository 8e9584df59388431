/*
 * Copies the captured code text to the system clipboard on a tap and reports the outcome with a
 * toast. Taps pass through the same shared ClickAspect throttle and ClickConfig filter as the
 * other listeners on this screen.
 */
package com.zalvara.tgj.home.me.lessee.result;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class CopyClickListener implements View.OnClickListener {

    final EnterpriseApproveResultActivity activity;
    final String copyContent;

    CopyClickListener(EnterpriseApproveResultActivity activity, String copyContent) {
        this.activity = activity;
        this.copyContent = copyContent;
    }

    @Override
    public void onClick(View v) {
        ClickAspect aspect = ClickAspect.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                copyContent();
                return;
            }
            // Ignore repeated clicks inside the configured interval
            if (ClickAspect.getLastView(aspect) != null) {
                if (ClickAspect.getLastView(aspect) == v && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                // With no last view recorded, the test is global: any tap within the interval of
                // the stored click time is dropped, whichever view it hits.
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // The tap is recorded before the filter check, so a tap the filter rejects still
            // starts a new suppression window.
            ClickAspect.setLastView(aspect, v);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter lets every tap that got past the throttle through.
            if (ClickAspect.getClickFilter(aspect) == null) {
                copyContent();
                return;
            }
            if (ClickAspect.getClickFilter(aspect).accept(v)) {
                copyContent();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void copyContent() {
        // A null or empty code shows the retry toast instead of writing an empty clip.
        if (!TextUtils.isEmpty(copyContent)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // This overwrites whatever the clipboard held, and the success toast follows only in
            // this branch.
            clipboard.setText(copyContent);
            ToastUtils.getInstance().showToast(activity, "已复制", false);
        } else {
            ToastUtils.getInstance().showToast(activity, "复制失败，请重新复制", false);
        }
    }
}
