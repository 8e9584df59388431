/*
 * Callbacks the presenter uses to push data into the asset selection screen: filtered or loaded
 * asset lists, filter options, and status or machine choices for one row. In the row-scoped calls,
 * position is the row the chosen option is written to.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.select;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;

import java.util.ArrayList;
import java.util.List;

public interface MiddleSelectView {


    void refreshAssetList(List<AssetTransfersDetailBean.RideAssets> list);

    void showStatusOptions(List<AssetTypeOrStatusBean> assetStatus, int position);

    void showMachineOptions(List<AssetMachineBean> machineList, int position);

    void onAssetsLoaded(ArrayList<AssetTransfersDetailBean.RideAssets> assetsData);

    void onAssetsPrepared(ArrayList<AssetTransfersDetailBean.RideAssets> assetsData1);

    void onStatusOptionsLoaded(List<AssetTypeOrStatusBean> statusOptions);

}
