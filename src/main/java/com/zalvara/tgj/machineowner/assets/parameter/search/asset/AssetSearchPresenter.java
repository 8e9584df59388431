/*
 * Turns the screen's query arguments into paged apiService requests and hands each result to the
 * AssetSearchView. The search methods run without an indicator, while the load methods call
 * showLoading first and hideLoading in their result handler. Each request is registered through
 * addSubscription. The second lambda given to subscribe sends the same query again through a load
 * method with the original arguments. The machine variants call getParamAssetsByMachine and the
 * others call getParamAssets.
 */
package com.zalvara.tgj.machineowner.assets.parameter.search.asset;

import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.List;

public class AssetSearchPresenter extends BasePresenter<AssetSearchView> {

    /**
     * A non-null bean is forwarded even if its records are null; the screen's addItems then
     * ignores the null page.
     */
    public void searchByMachine(String machineId, List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        addSubscription(apiService.getParamAssetsByMachine(machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize)
                .subscribe(subscribe((ParamAssetOutBaseBean bean)
                                -> onSearchResult(bean),
                        () -> retrySearchByMachine(machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize))));
    }

    /**
     * Forwards a result only when the bean and its records are both non-null.
     */
    public void searchAll(List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        addSubscription(apiService.getParamAssets(assetTypeId, assetStatusId, keyword, pageNum, pageSize)
                .subscribe(subscribe((ParamAssetOutBaseBean bean)
                                -> onSearchResultWithRecords(bean),
                        () -> retrySearchAll(assetTypeId, assetStatusId, keyword, pageNum, pageSize))));
    }

    public void loadByMachine(String machineId, List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        // The indicator is shown before the request and is hidden only by onLoadResult.
        getView().showLoading();
        addSubscription(apiService.getParamAssetsByMachine(machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize)
                .subscribe(subscribe((ParamAssetOutBaseBean bean)
                                -> onLoadResult(bean),
                        () -> retryLoadByMachine(machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize))));
    }

    public void loadAll(List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        getView().showLoading();
        addSubscription(apiService.getParamAssets(assetTypeId, assetStatusId, keyword, pageNum, pageSize)
                .subscribe(subscribe((ParamAssetOutBaseBean bean)
                                -> onLoadedWithRecords(bean),
                        () -> retryLoadAll(assetTypeId, assetStatusId, keyword, pageNum, pageSize))));
    }

    /**
     * Sends the same query through loadByMachine, so this second attempt shows the loading
     * indicator, unlike the first search. It reuses the captured pageNum and keyword.
     */
    private void retrySearchByMachine(String machineId, List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        loadByMachine(machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize);
    }

    /**
     * Sends the same query through loadAll, so it also shows the indicator and applies the records
     * check.
     */
    private void retrySearchAll(List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        loadAll(assetTypeId, assetStatusId, keyword, pageNum, pageSize);
    }

    private void retryLoadByMachine(String machineId, List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        loadByMachine(machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize);
    }

    private void retryLoadAll(List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        loadAll(assetTypeId, assetStatusId, keyword, pageNum, pageSize);
    }

    private void onSearchResult(ParamAssetOutBaseBean bean) {
        if (bean != null) {
            getAttachedView().onAssetsLoaded(bean);
        }
    }

    private void onSearchResultWithRecords(ParamAssetOutBaseBean bean) {
        if (bean != null && bean.getRecords() != null) {
            getAttachedView().onAssetsLoaded(bean);
        }
    }

    /**
     * hideLoading runs after the forward, including when the bean is null, so a null result still
     * dismisses the indicator.
     */
    private void onLoadResult(ParamAssetOutBaseBean bean) {
        if (bean != null) {
            getAttachedView().onAssetsLoaded(bean);
        }

        getView().hideLoading();
    }

    /**
     * Forwards only when records are present, but always hides the indicator afterwards.
     */
    private void onLoadedWithRecords(ParamAssetOutBaseBean bean) {
        if (bean != null && bean.getRecords() != null) {
            getAttachedView().onAssetsLoaded(bean);
        }

        getView().hideLoading();
    }
}
