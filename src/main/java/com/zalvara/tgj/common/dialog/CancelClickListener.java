/*
 * Dismisses a ChooseDialog when its cancel button is tapped, unless the tap counts as a repeat.
 * Each click reads and updates the click record held by AspectClickUtils, then reloads the
 * interval and filter from ClickConfig. If ClickConfig is disabled, it dismisses at once without
 * touching the record.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.utils.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class CancelClickListener implements View.OnClickListener {
    final ChooseDialog chooseDialog;

    CancelClickListener(ChooseDialog chooseDialog) {
        this.chooseDialog = chooseDialog;
    }

    // 防重复点击：间隔内的重复点击被忽略
    @Override
    public void onClick(View view) {
        AspectClickUtils singleClick = AspectClickUtils.getInstance();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                dismissDialog();
                return;
            }

            if (AspectClickUtils.getClickedView(singleClick) != null) {
                // The interval compared here was stored by the previous accepted click. For
                // example, with 500 ms and a last tap at 1000, a tap on the same view at 1300 is
                // ignored (300 < 500) and the time becomes 1300. A tap at 1700 is then ignored
                // too, so rapid tapping keeps extending the block. A different view passes at
                // once.
                if (AspectClickUtils.getClickedView(singleClick) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {//判定是方法否重复点击
                    //如果频繁点击，刷新一下重制时间
                    AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                    return;
                }
            } else {//尚无记录的控件时，点击时间间隔很短也不允许点击
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {
                    //如果频繁点击，刷新一下重制时间
                    AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                    return;
                }
            }
            AspectClickUtils.setClickedView(singleClick, view);//保存点击的控件
            AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());//记录最后的点击事件

            // The interval and filter are refreshed only after the check, so a ClickConfig change
            // takes effect from the next click.
            AspectClickUtils.setClickCount(singleClick, ClickConfig.getInstance().getInterval());//设置时间间隔
            AspectClickUtils.setFilter(singleClick, ClickConfig.getInstance().getFilter());//设置控件过滤事件

            // Without a filter every accepted click dismisses; with one, only the views it accepts
            // do, and a rejected view is still recorded above.
            if (AspectClickUtils.getFilter(singleClick) == null) {
                dismissDialog();
                return;
            }
            //如果过滤器存在
            if (AspectClickUtils.getFilter(singleClick).accept(view)) {
                dismissDialog();
            }
        } catch (Throwable e) {
            // Any Throwable, including one from dismiss, is printed and swallowed, so it never
            // reaches the view's click dispatch.
            e.printStackTrace();
        }
    }

    private  void dismissDialog () {
        chooseDialog.dismiss();
    }
}
