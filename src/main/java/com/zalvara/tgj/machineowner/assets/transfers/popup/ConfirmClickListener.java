/*
 * Handles the asset popup's confirm button. It marks the shared flag confirmed, passes the current
 * selection list to the listener between the activity's showLoading and hideLoading calls, and
 * then dismisses the popup through PopupUtils. The flag is set before dismissing so the popup's
 * dismiss listener does not also send back the snapshot.
 */
package com.zalvara.tgj.machineowner.assets.transfers.popup;

import android.content.Context;
import android.view.View;

import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils.AssetSelectListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

class ConfirmClickListener implements View.OnClickListener {

    private final Context context;
    private final PopupUtils popupUtils;
    private final AtomicBoolean confirmed;
    /**
     * The same list object PopupUtils refills on each adapter selection, passed on without
     * copying.
     */
    private final ArrayList selectedItems;

    private final AssetSelectListener listener;

    ConfirmClickListener(PopupUtils popupUtils, AtomicBoolean confirmed, Context context, AssetSelectListener listener, ArrayList selectedItems) {
        this.popupUtils = popupUtils;
        this.confirmed = confirmed;
        this.context = context;
        this.listener = listener;
        this.selectedItems = selectedItems;
    }

    // 确认：回传当前选择并关闭弹窗
    @Override
    public void onClick(View v) {
        confirmed.set(true);
        ((BaseMvpActivity) context).showLoading();
        if (listener != null) {
            listener.onSelected(selectedItems);
        }
        ((BaseMvpActivity) context).hideLoading();
        popupUtils.assetPopup.dismiss();
    }
}
