/*
 * Runs the screen's three server calls, submitting a result, listing machines and listing asset
 * types, and hands the results back through InventoryChangeView. Each call shows loading first and
 * hides it in its success handler. The second callback given to subscribe re-issues the same
 * request with the same arguments. Every request is registered through addSubscription.
 */
package com.zalvara.tgj.machineowner.assets.inventory.change;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class InventoryChangePresenter extends BasePresenter<InventoryChangeView> {

   public void submitInventoryChange(String inventoryId
            , String assetId
            , int checkResult
            , String status
            , int beforeCount
            , String machineId
            , String remark) {
        getView().showLoading();
        // The second callback goes through retrySubmit, which calls this method again with
        // identical arguments.
        addSubscription(apiService.submitInventoryChange(inventoryId
                , assetId
                , checkResult
                , status
                , beforeCount, machineId, remark)
                .subscribe(subscribe(this::onSubmitSuccess, () -> retrySubmit(inventoryId
                        , assetId
                        , checkResult
                        , status
                        , beforeCount
                        , machineId, remark))));
    }

    private void retrySubmit(String inventoryId
            , String assetId
            , int checkResult
            , String status
            , int beforeCount
            , String machineId
            , String remark) {
        submitInventoryChange(inventoryId
                , assetId
                , checkResult
                , status
                , beforeCount, machineId, remark);
    }

    /**
     * The view is told before loading is hidden, and the activity finishes inside onSubmitSuccess.
     */
    private void onSubmitSuccess(Void unused) {
        getAttachedView().onSubmitSuccess();
        getView().hideLoading();
    }
    public void loadMachines() {
        getView().showLoading();
        addSubscription(apiService.getAssetMachines()
                .subscribe(subscribe(this::onMachinesLoaded, this::retryLoadMachines)));
    }

    private void retryLoadMachines() {
        loadMachines();
    }

    private void onMachinesLoaded(BaseList<AssetMachineBean> machineBeanBaseList) {
        // A null response or null list opens no picker, but loading is still hidden.
        if (machineBeanBaseList != null && machineBeanBaseList.getList() != null) {
            getAttachedView().showMachines(machineBeanBaseList.getList());
        }
        getView().hideLoading();
    }

    /**
     * index is never sent to the server; it only comes back unchanged as the second argument of
     * showAssetTypes.
     */
    public void loadAssetTypes(int type, final int index) {
        getView().showLoading();
        addSubscription(apiService.getAssetTypes(type)
                .subscribe(subscribe((BaseList<AssetTypeOrStatusBean> assetTypeOrStatusBeanBaseList) -> {
                    onAssetTypesLoaded(index, assetTypeOrStatusBeanBaseList);
                }, () -> {
                    retryLoadAssetTypes(type, index);
                })));
    }

    private void retryLoadAssetTypes(int type, int index) {
        loadAssetTypes(type, index);
    }

    private void onAssetTypesLoaded(int index, BaseList<AssetTypeOrStatusBean> assetTypeOrStatusBeans) {
        // As with machines, a missing list skips the picker but still hides loading.
        if (assetTypeOrStatusBeans != null && assetTypeOrStatusBeans.getList() != null) {
            getAttachedView().showAssetTypes(assetTypeOrStatusBeans.getList(), index);
        }
        getView().hideLoading();
    }
}
