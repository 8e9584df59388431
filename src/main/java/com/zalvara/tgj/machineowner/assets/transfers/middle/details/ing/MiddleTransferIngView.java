/*
 * Callbacks the activity implements so results reach the screen: the transfer detail, status
 * choices for one asset row, the cancel outcome, operation history, attachment pictures and plain
 * messages.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;
import java.util.List;

public interface MiddleTransferIngView {
    void showDetail(MiddleTransferDetailBean bean);

    //状态改变
    void showStatusOptions(List<AssetTypeOrStatusBean> list, int position);
    /**
     * 完成取消
     * @param message
     */
    void onCancelSuccess(String message);

    /**
     * message may be null or empty, in which case the activity shows a default text.
     */
    void onCancelFailed(String message);

    void showError(String message);

    //历史记录
    void onHistoryLoaded(ArrayList<TransferOperatorHistoryBean> share);

    // 进入预览
    void showPictures(ArrayList<PictureBean> bean);

    void showMessage(String message);

}
