/*
 * Dismisses the given reason dialog on click, after applying click throttling. The throttling
 * state lives in ClickAspect: last view, last click time, interval and filter. Its settings come
 * from ClickConfig. When throttling is disabled, the dialog closes at once. A repeat within the
 * interval is dropped but still refreshes the time. Otherwise the click is recorded and the dialog
 * closes, unless the configured filter rejects the view.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

/**
 * 直接关闭对话框的事件
 */
class DismissClickListener implements View.OnClickListener {
    final SelectLaterReasonListDialog dialog;

    DismissClickListener(SelectLaterReasonListDialog dialog) {
        this.dialog = dialog;
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The throttling state is read from and written to this ClickAspect instance, not kept in
        // the listener.
        ClickAspect aspect = ClickAspect.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissDialog(v);
                return;
            }
            // 在间隔时间内的重复点击直接忽略
            if (ClickAspect.getLastView(aspect) != null) {
                if (ClickAspect.getLastView(aspect) == v && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getClickInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getClickInterval(aspect)) {
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // Records this click and reloads the interval and filter from ClickConfig, so they
            // govern the next click's check.
            ClickAspect.setLastView(aspect, v);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            ClickAspect.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (ClickAspect.getClickFilter(aspect) == null) {
                dismissDialog(v);
                return;
            }
            if (ClickAspect.getClickFilter(aspect).allowClick(v)) {
                dismissDialog(v);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
