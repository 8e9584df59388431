/*
 * Callback through which MiddleTransferListPresenter hands the loaded transfer entries to its
 * screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle;

import com.zalvara.api.bean.MiddleTransferDetailBean;

import java.util.ArrayList;

public interface MiddleTransferListView {
    void showMiddleTransfers(ArrayList<MiddleTransferDetailBean> middleAssets);
}
