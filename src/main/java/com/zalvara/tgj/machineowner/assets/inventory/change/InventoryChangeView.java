/*
 * Callbacks through which InventoryChangePresenter returns picker lists and submit completion to
 * the screen.
 */
package com.zalvara.tgj.machineowner.assets.inventory.change;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;

import java.util.List;

public interface InventoryChangeView {
    void showAssetTypes(List<AssetTypeOrStatusBean> types, int index);

    void showMachines(List<AssetMachineBean> machines);

    void onSubmitSuccess();

}
