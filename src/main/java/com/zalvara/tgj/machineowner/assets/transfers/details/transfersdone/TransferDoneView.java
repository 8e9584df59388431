/*
 * Screen callbacks used by TransferDonePresenter. They deliver the transfer detail, the operator
 * history and the attachment picture lists, and they have separate methods for general, history
 * and attachment error messages.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersdone;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

public interface TransferDoneView {
    void showMessage(String msg);

    void showDetail(AssetTransfersDetailBean detail);

    void showOperatorHistory(ArrayList<TransferOperatorHistoryBean> history);

    void showHistoryError(String msg);

    void showReceiveAttachments(ArrayList<PictureBean> pictures);

    /**
     * Receives the loading pictures, each with a caption label stored in its url field.
     */
    void showSendAttachments (ArrayList<PictureBean> pictures);

    void showAttachmentError (String msg);
}
