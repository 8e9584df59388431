package com.zalvara.tgj.customer.dynamicwebview.transfer;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;

import java.util.List;

/**
 * 资产类型/机种筛选结果
 */
interface AssetFilterCallback {
    /**
     * 机种分类填充
     *
     * @param types
     */
    void onAssetTypesLoaded(List<AssetTypeOrStatusBean> types);

    /**
     * 机种填充
     *
     * @param assetMachineBeans
     */
    void onAssetMachinesLoaded(List<AssetMachineBean> assetMachineBeans);
}
