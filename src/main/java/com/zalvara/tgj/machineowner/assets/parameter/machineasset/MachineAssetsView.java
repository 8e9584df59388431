/*
 * Callbacks the presenter uses to hand results to the list screen: an asset page, the type
 * options, the status options, and an export link to open.
 */
package com.zalvara.tgj.machineowner.assets.parameter.machineasset;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.ParamAssetOutBaseBean;

import java.util.List;

public interface MachineAssetsView {
    void onAssetsLoaded(ParamAssetOutBaseBean data);

    /**
     * 加载类型
     */
    void onTypeListLoaded(List<AssetTypeOrStatusBean> types);

    /**
     * 加载状态
     */
    void onStatusListLoaded(List<AssetTypeOrStatusBean> status) ;
    void openExcel(String link);
}
