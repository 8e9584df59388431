/*
 * Callbacks from the presenter to the screen: raw loaded lists go to the loaded methods, lists
 * with picks marked go to the show methods, and failures are reported separately.
 */
package com.zalvara.tgj.customer.map.brand;

import com.zalvara.api.bean.MachineBrandBean;

import java.util.List;

public interface SelectMachineBrandView
{

    void showBrandList(List<MachineBrandBean> machineBrands);

    void showModelList(List<MachineBrandBean> machineModels);

    void onBrandsLoaded(List<MachineBrandBean> data);

    void onModelsLoadFailed();

    void onBrandsLoadFailed();

    void onModelsLoaded(List<MachineBrandBean> data);
}
