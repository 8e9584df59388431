/*
 * Callbacks through which TransferListPresenter hands loaded transfer records and select-info
 * options to the screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers;

import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.api.bean.PopupSelectInfoBean;

import java.util.List;

public interface TransferListView {
    void showTransferList(List<AssetTransferListBean> baseList);

    void showSelectionList(List<PopupSelectInfoBean> list);

    void showPopupOptions(List<PopupSelectInfoBean> list);
}
