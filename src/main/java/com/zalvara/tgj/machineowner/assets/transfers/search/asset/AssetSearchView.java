/*
 * Callbacks through which AssetSearchPresenter delivers fetched, reconciled or filtered asset
 * lists, one method per kind of result.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;

import java.util.List;

public interface AssetSearchView {
    /**
     * pageSize is the value passed to loadAssetPage for the request that produced this list.
     */
    void showAssetTypes(List<AssetTypeOrStatusBean> assetTypeOrStatusBeans, int pageSize);
    void showAssetStatuses(List<AssetTypeOrStatusBean> assetTypeOrStatusBeans);
    void showRideAssets(List<AssetTransfersDetailBean.RideAssets> rideAssets);
    void showUnmatchedAssets(List<AssetTransfersDetailBean.RideAssets> unmatchedAssets);
    void showFilteredAssets(List<AssetTransfersDetailBean.RideAssets> filteredAssets);
    void showUpdatedAssets(List<AssetTransfersDetailBean.RideAssets> updatedAssets);
}
