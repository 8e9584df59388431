/*
 * Backs the search screen with two kinds of work: local filtering of an asset list and remote
 * loading of type or status options. filterAssets runs entirely in memory and answers through
 * showAssets, with the base view's loading indicator wrapped around it. loadAssetTypes and
 * loadAssetPage both call getAssetTypeOrStatus with the given argument; the screen passes 1 for
 * type options and 2 for status options. The types result goes to onTypesLoaded and the status
 * result goes to showStatusOptions along with the row position. The second callback passed to
 * subscribe repeats the same request with the same arguments.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.search;

import android.text.TextUtils;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MiddleTransfersAssetSearchPresenter extends BasePresenter<MiddleTransfersAssetSearchView> {
    /**
     * 出错后重新加载状态的数据
     */
    private void reloadAssetPage(int shou, int position) {
        loadAssetPage(shou,position);
    }
    /**
     * 处理类型的数据
     *
     */

    private void handleTypesResult(BaseList response) {
        // A null response or list sends nothing to the view, but the loading indicator is hidden
        // either way.
        if (null != response && null != response.getList()) {
            getAttachedView().onTypesLoaded(response.getList());
        }
        getView().hideLoading();
    }

    private void retryTypesLoad(int shou) {
        loadAssetTypes(shou);
    }
    /**
     * 处理状态的数据
     *
     * @param position 哪个item
     * @param response 返回的状态数据
     */

    private void handleAssetsResult(int position, BaseList response) {
        if (null != response && null != response.getList()) {
            getAttachedView().showStatusOptions(response.getList(),position);
        }
        getView().hideLoading();
    }


    /**
     * 展示资产并且，做筛选操作
     *
     * @param typeIds 筛选 类型
     * @param keywords 筛选 关键词
     */

    public void filterAssets(List<AssetTransfersDetailBean.RideAssets> originalList, List<String> typeIds, String keywords) {
        getView().showLoading();
        //筛选后的资产集合
        List<AssetTransfersDetailBean.RideAssets> filterAssetsList = new ArrayList<>();
        List<AssetTransfersDetailBean.RideAssets> assetsList = new ArrayList<>();

        // An empty or null source list returns without calling showAssets, so the list on screen
        // keeps whatever it showed before.
        if (null == originalList || originalList.size() <= 0) {
            getView().hideLoading();
            return;
        }



        // typeIds is null only before any type choice; with no keyword as well, the source list
        // itself is shown rather than a copy.
        if (typeIds == null && TextUtils.isEmpty(keywords)) {
            //展示从上个页面获取之后的数据
            getAttachedView().showAssets(originalList);
            getView().hideLoading();
            return;
        }

        if (typeIds != null && !TextUtils.isEmpty(keywords)) {
            // 有类型和关键词都发生筛选的情况，先通过类型筛选，再通过关键词筛选
            for (AssetTransfersDetailBean.RideAssets rideAssets : originalList) {
                // An empty id list means no type is chosen and lets every asset through. An asset
                // is added once for each matching id, so a repeated id adds it twice.
                if (typeIds.size() > 0) {
                    for (int i = 0; i < typeIds.size(); i++) {
                        if (typeIds.get(i).equals(rideAssets.getAssetTypeId())) {
                            assetsList.add(rideAssets);
                        }
                    }
                } else {
                    assetsList.add(rideAssets);
                }
            }
            for (AssetTransfersDetailBean.RideAssets rideAssets : assetsList) {
                // Matching ignores case and trims only the keyword. For example " ab " matches the
                // name "Cab", and a keyword made only of spaces passes the isEmpty check but trims
                // to "", which matches every name.
                if (rideAssets.getAssetName().toUpperCase(Locale.ROOT)
                        .contains(keywords.toUpperCase(Locale.ROOT).trim())) {
                    filterAssetsList.add(rideAssets);
                }
            }
            getAttachedView().showAssets(filterAssetsList);
            getView().hideLoading();
            return;
        }

        // Reached with a non-null id list and an empty keyword; an empty id list copies every
        // asset.
        if (typeIds != null) {
            for (AssetTransfersDetailBean.RideAssets rideAssets : originalList) {
                if (typeIds.size() > 0) {
                    for (int i = 0; i < typeIds.size(); i++) {
                        if (typeIds.get(i).equals(rideAssets.getAssetTypeId())) {
                            filterAssetsList.add(rideAssets);
                        }
                    }
                } else {
                    filterAssetsList.add(rideAssets);
                }
            }
            getAttachedView().showAssets(filterAssetsList);
            getView().hideLoading();
            return;
        }

        // Reached only with null typeIds; the keyword is non-empty here, because the
        // null-and-empty case already returned.
        if (!TextUtils.isEmpty(keywords)) {
            for (AssetTransfersDetailBean.RideAssets rideAssets : originalList) {
                if (rideAssets.getAssetName().toUpperCase(Locale.ROOT)
                        .contains(keywords.toUpperCase(Locale.ROOT).trim())) {
                    filterAssetsList.add(rideAssets);
                }
            }
        }
        getAttachedView().showAssets(filterAssetsList);
        getView().hideLoading();


    }


    /**
     * 加载搬迁后状态的数据
     *
     * @param position 选择的位置
     */

    public void loadAssetPage(int shou, int position) {
        getView().showLoading();
        // The position is carried into the result handler so the dialog edits the row that was
        // clicked.
        addSubscription(apiService.getAssetTypeOrStatus(shou)
                .subscribe(subscribe((BaseList response) -> handleAssetsResult(position,response), () -> reloadAssetPage(shou,position))));
    }

    /**
     * 加载类型的数据
     */
    public void loadAssetTypes(int shou) {
        getView().showLoading();
        addSubscription(apiService.getAssetTypeOrStatus(shou)
                .subscribe(subscribe((BaseList response) -> handleTypesResult(response), () -> retryTypesLoad(shou))));
    }
}
