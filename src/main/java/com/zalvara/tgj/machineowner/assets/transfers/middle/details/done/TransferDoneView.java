/*
 * Callbacks a finished-transfer detail screen implements to receive from TransferDonePresenter the
 * detail, the send and receive attachment pictures, the operator history, and error messages.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.done;

import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

public interface TransferDoneView {
    void showHistoryError(String toast);
    void showDetail(MiddleTransferDetailBean middleDetail);
    void showReceiveError(String toast);
    void showAttachmentError(String toast);
    /**
     * Each picture carries an attachment as its path and an empty url.
     */
    void showSendPictures(ArrayList<PictureBean> pictures);
    void showReceivePictures(ArrayList<PictureBean> pictures);
    void showOperatorHistory(ArrayList<TransferOperatorHistoryBean> history);
}
