/*
 * Callbacks the search presenter uses to hand fetched asset rows and asset types back to the
 * screen.
 */
package com.zalvara.tgj.machineowner.assets.inventory.search;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.InventoryCheckAssetBean;

import java.util.List;

public interface InventoryAssetSearchView {

    void showCheckAssets(List<InventoryCheckAssetBean> data);

    void showAssetTypes(List<AssetTypeOrStatusBean> data);
}
