/*
 * Loads the option lists behind two picker dialogs used for asset transfers and hands them to the
 * view. Each public load shows the loader and subscribes to an api call. On success a non-null
 * list is passed to the matching view callback and then the loader is hidden; a null response or a
 * null list only hides the loader. A retry reruns the same load, and loadStatuses keeps its type
 * argument.
 */
package com.zalvara.tgj.customer.dynamicwebview.transfer;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class CreateTransferPresenter extends BasePresenter<AssetFilterCallback> {
    private void onStatusesLoaded(BaseList data) {
        if (data != null && data.getList() != null) {
            getAttachedView().onAssetTypesLoaded(data.getList());
        }
        getView().hideLoading();
    }


    private void retryLoadStatuses(int type) {
        loadStatuses(type);
    }


    private void onMachinesLoaded(BaseList data) {
        if (data != null && data.getList() != null) {
            getAttachedView().onAssetMachinesLoaded(data.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadMachines() {
        loadMachines();
    }

    //资产调拨--选择物品种类查询
    public void loadMachines() {
        getView().showLoading();
        addSubscription(
                apiService
                        .getAssetMachines()
                        .subscribe(subscribe(this::onMachinesLoaded, this::retryLoadMachines)));
    }

    //资产调拨选择物品状态查询
    public void loadStatuses(int type) {
        getView().showLoading();
        addSubscription(
                apiService
                        .getAssetStatuses(type)
                        .subscribe(subscribe(this::onStatusesLoaded, () -> retryLoadStatuses(type))));
    }

}
