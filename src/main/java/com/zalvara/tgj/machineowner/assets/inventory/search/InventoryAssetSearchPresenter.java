/*
 * Runs the two requests behind the asset search screen and hands their results to the view: asset
 * types for the filter popup, and the checked assets that match a keyword and a list of type ids.
 * Each request shows loading first and hides it once its result callback runs.
 */
package com.zalvara.tgj.machineowner.assets.inventory.search;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.List;

public class InventoryAssetSearchPresenter extends BasePresenter<InventoryAssetSearchView> {

    public void loadAssetTypes(String inventoryId) {
        getView().showLoading();
        // The second callback calls retryLoadAssetTypes, which issues the same request again with
        // the same inventoryId.
        addSubscription(
                apiService.getAssetTypes(inventoryId)
                        .subscribe(
                                subscribe((BaseList data) -> onAssetTypesLoaded(data),
                                        () -> retryLoadAssetTypes(inventoryId))
                        )
        );
    }

    private void onAssetTypesLoaded(BaseList data) {
        // A null result or a null list leaves the view unchanged, but loading is still hidden.
        if (data != null && data.getList() != null) {
            getAttachedView().showAssetTypes(data.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadAssetTypes(String inventoryId) {
        loadAssetTypes(inventoryId);
    }

      public void searchAssets(String inventoryId,String keyword,List<String> typeIds) {
        getView().showLoading();
        // The keyword and type ids are passed on as given, including null. The second callback
        // repeats the search with the same arguments.
        addSubscription(
                apiService.searchCheckAssets(inventoryId,keyword,typeIds)
                        .subscribe(
                                subscribe((BaseList data) -> onCheckAssetsLoaded(data),
                                        () -> retrySearch(inventoryId,keyword,typeIds))
                        )
        );
    }

    private void onCheckAssetsLoaded(BaseList data) {
        if (data != null && data.getList() != null) {
            getAttachedView().showCheckAssets(data.getList());
        }
       getView().hideLoading();
    }

    private void retrySearch(String inventoryId,String keyword,List<String> typeIds) {
       searchAssets(inventoryId,keyword,typeIds);
    }
}
