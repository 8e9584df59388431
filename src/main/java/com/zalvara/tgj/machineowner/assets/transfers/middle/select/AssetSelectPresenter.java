/*
 * Presenter for the transfer asset-selection screen. It fetches the machine list, a machine's
 * assets, or a keyword-filtered asset list from AssetRepository, and passes each non-null result
 * to the attached MiddleSelectView. Two local helpers reshape lists that are already in memory.
 * Every public method calls showLoading first. Each path then ends in hideLoading, or, through the
 * second callback given to subscribe, issues the same request again and shows the indicator once
 * more. Request codes pass through unchanged, so the view can tell which request a returned list
 * answers.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.select;

import android.text.TextUtils;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AssetSelectPresenter extends BasePresenter<MiddleSelectView> {

    /***设备列表数据***/
    public void loadMachines(int requestCode){
        getView().showLoading();
        // The first callback receives the fetched list. The second calls retryLoadMachines, which
        // enters this method again with the same request code.
        addSubscription(apiService.getMachineList()
                .subscribe(subscribe((BaseList data) -> {
                    showMachines(requestCode,data);
                },() -> {
                    retryLoadMachines(requestCode);
                })));
    }

    private void showMachines(int requestCode,BaseList data) {
        // A null result or a null inner list skips the view update, but the loading indicator is
        // still hidden.
        if (data!=null&&data.getList()!=null){
            getAttachedView().showMachineOptions(data.getList(),requestCode);
        }
        getView().hideLoading();
    }

    /***重新获取设备列表数据***/
    private void retryLoadMachines(int requestCode) {
        loadMachines(requestCode);
    }

    /***获取设备下的资产列表，结果带回请求码***/
    public void loadAssetsPageForMachine(int ItemPosition, int requestCode) {
        getView().showLoading();
        addSubscription(apiService.getMachineAssets(ItemPosition)
                .subscribe(subscribe((BaseList data) -> {
                    // The request code travels into the result handler, so showStatusOptions is
                    // told which caller asked for the list.
                    showAssetPage(requestCode,data);
                },() -> {
                    retryLoadAssetPage(ItemPosition,requestCode);
                })));
    }

    private void showAssetPage(int requestCode, BaseList data) {
        if (data!=null&&data.getList()!=null){
            getAttachedView().showStatusOptions(data.getList(),requestCode);
        }
        getView().hideLoading();
    }

    /***重新获取设备下的资产列表***/
    private void retryLoadAssetPage(int assetId, int requestCode) {
        loadAssetsPageForMachine( assetId, requestCode);
    }

    /***根据设备ID获取资产***/
    public void loadAssetsByMachine(int machineId) {
        getView().showLoading();
        addSubscription(apiService.getMachineAssets(machineId)
                .subscribe(subscribe((BaseList data) -> {
                    showMachineAssets(data);
                },() -> {
                    retryLoadAssetsByMachine(machineId);
                })));
    }


    private void showMachineAssets(BaseList data) {
        if (data!=null&&data.getList()!=null){
            // No request code is involved here, and the list goes to onStatusOptionsLoaded rather
            // than showStatusOptions.
            getAttachedView().onStatusOptionsLoaded(data.getList());
        }
        getView().hideLoading();
    }

    /***重新获取设备的资产数据***/
    private void retryLoadAssetsByMachine(int machineId) {
        loadAssetsByMachine(machineId);
    }


    /***获取资产列表***/
    public void loadAssetsByKeys(String assetName, String assetTypeId, String belongMid) {
        getView().showLoading();
        addSubscription(apiService.getAssetList(assetName,assetTypeId,belongMid)
                .subscribe(subscribe((BaseList data) -> {
                    showAssetList(data);
                },() -> {
                    retryLoadAssetsByKeys(assetName,assetTypeId,belongMid);
                })));

    }

    private void showAssetList(BaseList data) {
        // Only the wrapper is null-checked here. The inner list is cast to an ArrayList of
        // RideAssets and passed on as it is.
        if (data!=null){
            getAttachedView().onAssetsPrepared((ArrayList<AssetTransfersDetailBean.RideAssets>) data.getList());
        }
        getView().hideLoading();
    }

    /***重新获取资产列表***/
    private void retryLoadAssetsByKeys(String assetName,String assetTypeId, String belongMid) {
        loadAssetsByKeys(assetName,assetTypeId,belongMid);
    }

    public void excludeLoadedAssets(ArrayList<AssetTransfersDetailBean.RideAssets> loadedAssets, ArrayList<AssetTransfersDetailBean.RideAssets> assetsList) {
        getView().showLoading();
        // Subtracts the amount already loaded for transfer from each asset's available count. It
        // edits assetsList in place and then passes it to onAssetsLoaded. With no loaded assets,
        // the list goes through unchanged. Assets match on equal assetId, and each loaded entry is
        // compared with every entry of assetsList.
        if (null!=loadedAssets&&loadedAssets.size()!=0){
            // 判断数据
            for (int i = 0; i < loadedAssets.size(); i++) {
                for (int j = 0; j < assetsList.size(); j++) {
                    if (loadedAssets.get(i).getAssetId().equals(assetsList.get(j).getAssetId())){
                        // When the loaded count covers the whole available count, the asset is
                        // dropped: actual 5 with loaded 5 removes it. Otherwise the count shrinks:
                        // actual 5 with loaded 2 leaves 3.
                        if (loadedAssets.get(i).getLoadedTransferCount()>=assetsList.get(j).getActualAssetCount()){
                            assetsList.remove(j);
                            if(j>0){
                                // A removal shifts the later elements left by one. For j above
                                // zero, stepping j back lets the loop's increment land on the
                                // element that moved into slot j.
                                j = j-1;
                            }else{
                                j = -1;
                            }
                        }else{
                            assetsList.get(j).setActualAssetCount(assetsList.get(j).getActualAssetCount()-loadedAssets.get(i).getLoadedTransferCount());
                        }
                    }
                }
            }
            getAttachedView().onAssetsLoaded(assetsList);
            getView().hideLoading();
        }else{
            getAttachedView().onAssetsLoaded(assetsList);
            getView().hideLoading();
        }
    }



    /***资产搜索数据刷新***/
    public void filterAssets(List<AssetTransfersDetailBean.RideAssets> assets, List<String> typeIds, String searchName) {
        // Narrows an in-memory asset list by type ids and a name search, then passes the result to
        // refreshAssetList. A null or empty assets list only hides the loading indicator and sends
        // nothing to the view. A null typeIds and an empty typeIds list both mean no type filter.
        getView().showLoading();
        List<AssetTransfersDetailBean.RideAssets> matchedAssets = new ArrayList<>();
        List<AssetTransfersDetailBean.RideAssets> typeMatchedAssets = new ArrayList<>();
        if(assets!=null&&assets.size()>0){
            // With neither filter set, the original list object is passed through.
            if (typeIds==null&&TextUtils.isEmpty(searchName)){
                getAttachedView().refreshAssetList(assets);
                getView().hideLoading();
            }else if (typeIds!=null&&!TextUtils.isEmpty(searchName)){
                for (AssetTransfersDetailBean.RideAssets ride : assets) {
                    if (typeIds.size()>0){
                        for (int i = 0; i < typeIds.size(); i++) {
                            if (typeIds.get(i).equals(ride.getAssetTypeId())){
                                typeMatchedAssets.add(ride);
                            }
                        }
                    }else{
                        typeMatchedAssets.add(ride);
                    }
                }
                for (AssetTransfersDetailBean.RideAssets ride : typeMatchedAssets) {
                    // The name match ignores case by upper-casing with Locale.ROOT, and only the
                    // search text is trimmed. For example, the search " ab " becomes "AB" and
                    // matches an asset named "Cable".
                    if (ride.getAssetName().toUpperCase(Locale.ROOT).contains(searchName.toUpperCase(Locale.ROOT).trim())){
                        matchedAssets.add(ride);
                    }
                }
                getAttachedView().refreshAssetList(matchedAssets);
                getView().hideLoading();
            }else if (typeIds!=null){
                for (AssetTransfersDetailBean.RideAssets ride : assets) {
                    if (typeIds.size()>0){
                        for (int i = 0; i < typeIds.size(); i++) {
                            if (typeIds.get(i).equals(ride.getAssetTypeId())){
                                matchedAssets.add(ride);
                            }
                        }
                    }else{
                        matchedAssets.add(ride);
                    }
                }
                getAttachedView().refreshAssetList(matchedAssets);
                getView().hideLoading();
            }else {
                if (!TextUtils.isEmpty(searchName)){
                    for (AssetTransfersDetailBean.RideAssets ride : assets) {
                        if (ride.getAssetName().toUpperCase(Locale.ROOT).contains(searchName.toUpperCase(Locale.ROOT).trim())){
                            matchedAssets.add(ride);
                        }
                    }
                }
                getAttachedView().refreshAssetList(matchedAssets);
                getView().hideLoading();
            }

        }else{
            getView().hideLoading();
        }
    }
}
