/*
 * Callbacks the transfer presenter uses to push results into the screen. Each request has its own
 * success method and its own error or state method, and the presenter calls only one of them per
 * delivered result.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;
import java.util.List;

public interface TransfersingView {
    void showAttachmentError(String message);

    void showAttachments(ArrayList<PictureBean> arrayList);

    void showHistoryError(String message);

    void showOperatorHistory(ArrayList<TransferOperatorHistoryBean> arrayList);

    /**
     * The int is the page size the presenter received in loadPageList, passed through unchanged;
     * it is not read from the response.
     */
    void showPagedList(List<AssetTypeOrStatusBean> list, int i);

    void showSignDone();

    void showSignPending();

    void showTrackError(String message);

    void showTrackMessage(String message);

    void showTransferDetail(AssetTransfersDetailBean assetTransfersDetailBean);
}
