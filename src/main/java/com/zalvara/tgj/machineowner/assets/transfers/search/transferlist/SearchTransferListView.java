/*
 * Callback the presenter uses to hand a finished search's transfers to the screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.transferlist;

import com.zalvara.api.bean.AssetTransferListBean;

import java.util.List;

public interface SearchTransferListView {
    void showTransferList(List<AssetTransferListBean> assets);
}
