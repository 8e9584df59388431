/*
 * Callback the presenter uses to hand the activity the assets to display.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait.selected;

import com.zalvara.api.bean.AssetTransfersDetailBean;

import java.util.List;

public interface SelectedAssetsView {
    void showAssets(List<AssetTransfersDetailBean.RideAssets> shownAssets);
}
