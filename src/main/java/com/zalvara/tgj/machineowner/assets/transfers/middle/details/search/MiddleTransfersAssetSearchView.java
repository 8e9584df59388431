/*
 * Callbacks the presenter uses to hand filtered assets, status options for one row, and type
 * options back to the screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.search;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;

import java.util.List;

public interface MiddleTransfersAssetSearchView {

    void showAssets(List<AssetTransfersDetailBean.RideAssets> assetsList);
    void showStatusOptions(List<AssetTypeOrStatusBean> statusList, int position);
    void onTypesLoaded(List<AssetTypeOrStatusBean> types);


}
