/*
 * Turns list-screen requests into API calls, each of which shows loading, registers a subscription
 * and then hands the result to the view. Every call passes subscribe a result handler and a second
 * callback that repeats the identical request with the same arguments. Handlers skip the view
 * callback when the data is null and always hide loading.
 */
package com.zalvara.tgj.machineowner.assets.parameter.machineasset;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.FileLink;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.List;

public class MachineAssetsPresenter extends BasePresenter<MachineAssetsView> {
    /**
     * The title argument goes straight to the API, and the activity always sends null for it.
     */
    public void loadAssets(String machineId, List<String> typeIds, List<String> statusIds, String title, int page, int pageSize) {
        getView().showLoading();
        addSubscription(apiService.getParamAssetList(machineId, typeIds, statusIds, title, page, pageSize)
                .subscribe(subscribe(this::handleAssetPage, () -> retryLoadAssets(machineId, typeIds, statusIds, title, page, pageSize))));
    }

    private void handleAssetPage(ParamAssetOutBaseBean data) {
        // A null page skips onAssetsLoaded, so the list and the empty view stay as they were;
        // loading is still hidden.
        if (data != null) {
            getAttachedView().onAssetsLoaded(data);
        }
        getView().hideLoading();
    }

    private void retryLoadAssets(String machineId, List<String> typeIds, List<String> statusIds, String title, int page, int pageSize) {
        loadAssets(machineId, typeIds, statusIds, title, page, pageSize);
    }

    /**
     * 加载状态
     */
    public void loadStatuses(int entityType) {
        getView().showLoading();
        // Statuses and types come from the same API method and differ only by entityType; each has
        // its own handler, so the results reach different callbacks.
        addSubscription(apiService.getAssetTypeOrStatusList(entityType).subscribe(subscribe(this::handleStatusList, () -> retryLoadStatuses(entityType))));
    }

    private void handleStatusList(BaseList<AssetTypeOrStatusBean> assetTypeOrStatusBeanBaseList) {
        // Both the wrapper and its inner list must be non-null before the view is told; otherwise
        // only loading is hidden.
        if (assetTypeOrStatusBeanBaseList != null && assetTypeOrStatusBeanBaseList.getList() != null) {
            getAttachedView().onStatusListLoaded(assetTypeOrStatusBeanBaseList.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadStatuses(int entityType) {
        loadStatuses(entityType);
    }

    /**
     * 加载类型
     */
    public void loadTypes(int entityType) {
        getView().showLoading();
        addSubscription(apiService.getAssetTypeOrStatusList(entityType).subscribe(subscribe(this::handleTypeList, () -> retryLoadTypes(entityType))));
    }

    private void handleTypeList(BaseList<AssetTypeOrStatusBean> assetTypeOrStatusBeanBaseList) {
        if (assetTypeOrStatusBeanBaseList != null && assetTypeOrStatusBeanBaseList.getList() != null) {
            getAttachedView().onTypeListLoaded(assetTypeOrStatusBeanBaseList.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadTypes(int entityType) {
        loadTypes(entityType);
    }

    /**
     * 导出
     */
    public void exportExcel(String machineId) {
        getView().showLoading();
        // The result is a link, not a file. handleExportLink passes its excel URL to the view to
        // open.
        addSubscription(apiService.exportAssetExcel(machineId)
                .subscribe(subscribe(this::handleExportLink, () -> retryExport(machineId))));
    }

    private void handleExportLink(FileLink data) {
        if (data != null) {
            getAttachedView().openExcel(data.getExcelUrl());
        }
        getView().hideLoading();
    }

    private void retryExport(String machineId) {
        exportExcel(machineId);
    }
}
