/*
 * Presenter for an asset-search screen: it requests asset types, asset statuses and a ride's
 * assets through ApiService, and also reconciles and filters asset lists locally before handing
 * them to AssetSearchView. Each public method shows loading first; the network loads hide it when
 * a result is handled, and the local methods hide it on every return path, so any new branch must
 * keep that pairing. Each network load registers its subscription with addSubscription and passes
 * subscribe a result handler plus a callback that re-runs the same load. The local methods run
 * synchronously, and two of them edit the caller's list in place.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset;

import android.text.TextUtils;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AssetSearchPresenter extends BasePresenter<AssetSearchView> {

    /**
     * Forwards pageSize, taken from the loadAssetPage call that started this request, together
     * with the list; a null wrapper or null list shows nothing but still hides the loading
     * indicator.
     */
    private void handleAssetPage(int pageSize, BaseList<AssetTypeOrStatusBean> assetTypeOrStatusBeanBaseList) {
        if(assetTypeOrStatusBeanBaseList!=null && assetTypeOrStatusBeanBaseList.getList()!=null) {
            getAttachedView().showAssetTypes(assetTypeOrStatusBeanBaseList.getList(),pageSize);
        }

        getView().hideLoading();
    }

    private void retryAssetPage(int pageNo, int pageSize) {
        loadAssetPage(pageNo,pageSize);
    }

    public void loadAssetPage(int pageNo, int pageSize){
        getView().showLoading();
        // pageNo and pageSize are captured by both lambdas, so the retry callback repeats exactly
        // the same page request.
        addSubscription(apiService.getAssetTypeOrStatus(pageNo)
                .subscribe(this.<BaseList<AssetTypeOrStatusBean>>subscribe((apiResults) -> handleAssetPage(pageSize, apiResults),
                        () -> retryAssetPage(pageNo, pageSize))));
    }

    private void handleAssetTypeList(BaseList<AssetTypeOrStatusBean> assetTypeOrStatusBeanBaseList) {
        if(assetTypeOrStatusBeanBaseList!=null && assetTypeOrStatusBeanBaseList.getList()!=null) {
            getAttachedView().showAssetStatuses(assetTypeOrStatusBeanBaseList.getList());
        }

        getView().hideLoading();
    }

    private void retryAssetTypeList(int pageNo) {
        loadAssetTypeList(pageNo);
    }

    public void loadAssetTypeList(int pageNo){
        getView().showLoading();
        addSubscription(apiService.getAssetTypeOrStatus(pageNo)
                .subscribe(this.<BaseList<AssetTypeOrStatusBean>>subscribe((apiResults) -> handleAssetTypeList(apiResults),
                        () -> retryAssetTypeList(pageNo))));
    }

    public void loadRideAssets(String rideId, String statusId){
        getView().showLoading();
        addSubscription(apiService.getRideAssetList(rideId,statusId)
                .subscribe(this.<BaseList<AssetTransfersDetailBean.RideAssets>>subscribe((apiResults) -> handleRideAssets(apiResults),
                        () -> retryRideAssets(rideId, statusId))));
    }

    private void handleRideAssets(BaseList<AssetTransfersDetailBean.RideAssets> rideAssetsBaseList) {
        // Only the wrapper is null-checked here, so its list goes to the view as it is.
        if(rideAssetsBaseList!=null ) {
            getAttachedView().showRideAssets(rideAssetsBaseList.getList());
        }
        getView().hideLoading();
    }

    private void retryRideAssets(String rideId, String statusId) {
        loadRideAssets(rideId, statusId);
    }

    /**
     * Removes from currentAssets, in place, every entry whose assetId equals that of some entry in
     * previousAssets, then passes that same list object to the view. With no previous assets, the
     * current list is shown untouched. Matching calls equals on each previous entry's assetId, so
     * those ids must be non-null.
     */
    public void excludeMatchedAssets(List<AssetTransfersDetailBean.RideAssets> previousAssets, List<AssetTransfersDetailBean.RideAssets> currentAssets){
        getView().showLoading();
        if(previousAssets==null || previousAssets.size()==0) {
            getAttachedView().showUnmatchedAssets(currentAssets);
            getView().hideLoading();
            return;
        }

        int previousAssetCount = previousAssets.size();

        for (int i = 0; i < previousAssetCount; i++) {
            for (int j = 0; j < currentAssets.size(); j++) {
                if(previousAssets.get(i).getAssetId().equals(currentAssets.get(j).getAssetId())){
                    currentAssets.remove(j);
                    // When j is above zero, stepping back makes the loop's j++ land on the element
                    // that shifted into slot j after the removal.
                    if(j>0){
                        j--;
                    }else j=-1;
                }
            }
        }

        getAttachedView().showUnmatchedAssets(currentAssets);
        getView().hideLoading();
    }

    /**
     * Builds new lists and never changes assetList. A null type list with empty text shows the
     * whole list. A non-null type list keeps items whose assetTypeId is in it, and an empty type
     * list lets every item through. Non-empty text keeps items whose name contains it, and when
     * both are given both filters apply. A null or empty assetList shows nothing and only hides
     * loading.
     */
    public void filterAssets(List<AssetTransfersDetailBean.RideAssets> assetList, List<String> selectedTypeIds, String searchText){
        getView().showLoading();
        List<AssetTransfersDetailBean.RideAssets> filteredAssets = new ArrayList<>();
        List<AssetTransfersDetailBean.RideAssets> searchedAssets = new ArrayList<>();
        if(assetList!=null && assetList.size()>0){
            if((selectedTypeIds==null && TextUtils.isEmpty(searchText))){
                getAttachedView().showFilteredAssets(assetList);
                getView().hideLoading();
                return;
            }

            // The type filter runs first into searchedAssets, and the name test then runs on that
            // narrower list.
            if(selectedTypeIds!=null && !TextUtils.isEmpty(searchText)){
                for (AssetTransfersDetailBean.RideAssets item : assetList) {
                    if(selectedTypeIds.size()>0) {
                        for (int j = 0; j < selectedTypeIds.size(); j++) {
                            if (selectedTypeIds.get(j).equals(item.getAssetTypeId())) {
                                searchedAssets.add(item);
                            }
                        }
                    }else {
                        searchedAssets.add(item);
                    }
                }

                for (AssetTransfersDetailBean.RideAssets item : searchedAssets) {
                    // Both sides are upper-cased with Locale.ROOT, so case is ignored the same way
                    // on any device locale; only the search text is trimmed, e.g. " pump " becomes
                    // "PUMP" and matches "Water Pump". Text made only of spaces trims to empty and
                    // so matches every item.
                    if (item.getAssetName().toUpperCase(Locale.ROOT).contains(searchText.toUpperCase(Locale.ROOT).trim())) {
                        filteredAssets.add(item);
                    }
                }
                getAttachedView().showFilteredAssets(filteredAssets);
                getView().hideLoading();
                return;
            }

            // Reached only when searchText is empty, so only the type filter applies.
            if(selectedTypeIds!=null){
                for (AssetTransfersDetailBean.RideAssets item : assetList) {
                    if(selectedTypeIds.size()>0) {
                        for (int j = 0; j < selectedTypeIds.size(); j++) {
                            if (selectedTypeIds.get(j).equals(item.getAssetTypeId())) {
                                filteredAssets.add(item);
                            }
                        }
                    }else {
                        filteredAssets.add(item);
                    }
                }

                getAttachedView().showFilteredAssets(filteredAssets);
                getView().hideLoading();
                return;
            }

            // Here selectedTypeIds is null, so only the name test applies.
            if(!TextUtils.isEmpty(searchText)) {
                for (AssetTransfersDetailBean.RideAssets item : assetList) {
                    if (item.getAssetName().toUpperCase(Locale.ROOT).contains(searchText.toUpperCase(Locale.ROOT).trim())) {
                        filteredAssets.add(item);
                    }
                }
            }

            getAttachedView().showFilteredAssets(filteredAssets);
            getView().hideLoading();
        }else getView().hideLoading();
    }

    /**
     * For each asset present in both lists, subtracts the previously loaded transfer count from
     * the current asset's actual count, editing currentAssets and its items in place. An asset
     * whose loaded count covers its whole actual count is dropped. Example: loaded 3 against
     * actual 5 leaves actual 2, while loaded 5 or 6 against actual 5 removes it. Several previous
     * entries with one assetId subtract in turn: 2 and 2 from 5 leave 1.
     */
    public void subtractLoadedCounts(List<AssetTransfersDetailBean.RideAssets> previousAssets, List<AssetTransfersDetailBean.RideAssets> currentAssets){
        getView().showLoading();
        if(previousAssets==null || previousAssets.size()==0) {
            getAttachedView().showUpdatedAssets(currentAssets);
            getView().hideLoading();
            return;
        }

        int previousAssetCount = previousAssets.size();

        for (int i = 0; i < previousAssetCount; i++) {
            for (int j = 0; j < currentAssets.size(); j++) {
                if(previousAssets.get(i).getAssetId().equals(currentAssets.get(j).getAssetId())){
                    if(previousAssets.get(i).getLoadedTransferCount()>=currentAssets.get(j).getActualAssetCount()) {
                        currentAssets.remove(j);
                        if (j > 0) {
                            j--;
                        } else j = -1;
                    }else {
                        currentAssets.get(j).setActualAssetCount(currentAssets.get(j).getActualAssetCount()-previousAssets.get(i).getLoadedTransferCount());
                    }
                }
            }
        }

        getAttachedView().showUpdatedAssets(currentAssets);
        getView().hideLoading();
    }
}
