/*
 * Closes a ChooseDialog when its root layout is tapped, using the same repeat-click gate as
 * CancelClickListener. The record of the last clicked view and time comes from AspectClickUtils,
 * and the interval and filter come from ClickConfig. With ClickConfig disabled, every tap
 * dismisses.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.utils.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class RootClickListener implements View.OnClickListener {
    final ChooseDialog chooseDialog;

    RootClickListener(ChooseDialog chooseDialog) {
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
                // A repeat means the same view within the stored interval. For example, with 800
                // ms, taps at 2000 and 2500 leave the second ignored and move the time to 2500. A
                // third tap at 3200 is then also ignored (700 < 800).
                if (AspectClickUtils.getClickedView(singleClick) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {//判定是方法否重复点击
                    //如果频繁点击，刷新一下重制时间
                    AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                    return;
                }
            } else {//尚无记录的控件时，点击时间间隔很短也不允许点击
                // With no view recorded, only elapsed time matters, so any tap inside the interval
                // is dropped.
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(singleClick) < AspectClickUtils.getClickCount(singleClick)) {
                    //如果频繁点击，刷新一下重制时间
                    AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());
                    return;
                }
            }
            AspectClickUtils.setClickedView(singleClick, view);//保存点击的控件
            AspectClickUtils.setLastClickTime(singleClick, System.currentTimeMillis());//记录最后的点击事件

            // The values loaded here apply to the next click, not the one being handled.
            AspectClickUtils.setClickCount(singleClick, ClickConfig.getInstance().getInterval());//设置时间间隔
            AspectClickUtils.setFilter(singleClick, ClickConfig.getInstance().getFilter());//设置控件过滤事件

            if (AspectClickUtils.getFilter(singleClick) == null) {
                dismissDialog();
                return;
            }
            //如果过滤器存在
            if (AspectClickUtils.getFilter(singleClick).accept(view)) {
                dismissDialog();
            }
        } catch (Throwable e) {
            // Errors are printed and dropped, so a failing dismiss does not propagate out of
            // onClick.
            e.printStackTrace();
        }
    }

    private  void dismissDialog () {
        chooseDialog.dismiss();
    }
}
