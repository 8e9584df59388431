/*
 * Loads the data for the parameter-management screen. Each public load method calls showLoading,
 * sends one apiService request and registers it with addSubscription. The request's success
 * handler passes non-null data to the attached ParameterView and then calls hideLoading. Its retry
 * callback runs the same load again with the arguments captured at the first call. Nothing here
 * stops several loads from running at once, and every one of them calls showLoading and
 * hideLoading on the same view.
 */
package com.zalvara.tgj.machineowner.assets.parameter;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.FileLink;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.api.bean.ParamCountBean;
import com.zalvara.api.bean.ParamMachineOutBaseBean;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.List;

public class ParameterPresenter extends BasePresenter<ParameterView> {

    //资产类型
    public void loadAssetTypes(int type) {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getAssetTypeOrStatusList(type)
                .subscribe(subscribe((BaseList<AssetTypeOrStatusBean> list) -> onAssetTypesLoaded(list),
                        () -> retryLoadAssetTypes(type))));
    }

    /**
     * hideLoading runs whether or not a list arrived. A null body or a null inner list just means
     * showAssetTypes is not called.
     */
    private void onAssetTypesLoaded(BaseList<AssetTypeOrStatusBean> list) {
        if (list != null && list.getList() != null){
            getAttachedView().showAssetTypes(list.getList());

        }
        getView().hideLoading();
    }

    /**
     * Retrying goes back through loadAssetTypes with the same type, so showLoading is called again
     * before the request is repeated.
     */
    private void retryLoadAssetTypes(int type) {
        // 重试的时候调用
        loadAssetTypes(type);
    }

    //状态
    public void loadStatuses(int type) {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getAssetTypeOrStatusList(type)
                .subscribe(subscribe((BaseList<AssetTypeOrStatusBean> list) -> onStatusesLoaded(list),
                        () -> retryLoadStatuses(type))));
    }

    /**
     * Statuses come from the same getAssetTypeOrStatusList endpoint as asset types. Only the
     * caller's type argument and the view method that receives the list differ.
     */
    private void onStatusesLoaded(BaseList<AssetTypeOrStatusBean> list) {
        if (list != null && list.getList() != null){
            getAttachedView().showStatuses(list.getList());

        }
        getView().hideLoading();
    }

    private void retryLoadStatuses(int type) {
        // 重试的时候调用
        loadStatuses(type);
    }

    //计量下拉
    public void loadPopupOptions() {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getPopupSelectInfoList()
                .subscribe(subscribe((BaseList<PopupSelectInfoBean> list) -> onPopupOptionsLoaded(list),
                        () -> retryLoadPopupOptions())));
    }

    /**
     * Follows the same pattern: the view only gets a non-null inner list, and loading is hidden in
     * every case.
     */
    private void onPopupOptionsLoaded(BaseList<PopupSelectInfoBean> list) {
        if (list != null && list.getList() != null) {
            getAttachedView().showPopupOptions(list.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadPopupOptions() {
        // 重试的时候调用
        loadPopupOptions();
    }

    //excel地址
    public void loadExcelUrl() {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getParamExcelLink()
                .subscribe(subscribe((FileLink fileLink) -> onExcelUrlLoaded(fileLink),
                        this::loadExcelUrl)));
    }

    /**
     * Only the excelUrl string is passed on, not the FileLink. The retry for this load is the
     * method reference this::loadExcelUrl, which needs no helper because the load takes no
     * arguments.
     */
    private void onExcelUrlLoaded(FileLink fileLink) {
        if (fileLink != null) {
            getAttachedView().showExcelUrl(fileLink.getExcelUrl());
        }
        getView().hideLoading();
    }

    //获取参数管理数据统计
    public void loadCounts() {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getParamCount()
                .subscribe(subscribe((ParamCountBean bean) -> onCountsLoaded(bean),
                        () -> retryLoadCounts())));
    }

    /**
     * The whole count bean goes to the view unchanged. Only a null bean is skipped.
     */
    private void onCountsLoaded(ParamCountBean bean) {
        if (bean != null) {
            getAttachedView().showCounts(bean);
        }
        getView().hideLoading();
    }

    private void retryLoadCounts() {
        // 重试的时候调用
        loadCounts();
    }

    //加载设备参数数据
    public void loadMachineOut(String machineType, String machineNoOrName, int pageIndex, int pageSize) {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getParamMachineOutList(machineType, machineNoOrName, pageIndex, pageSize)
                .subscribe(subscribe((ParamMachineOutBaseBean bean) -> onMachineOutLoaded(bean),
                        () -> retryLoadMachineOut(machineType, machineNoOrName, pageIndex, pageSize))));
    }

    /**
     * Unlike onAssetOutLoaded, this checks only the bean itself, so a bean with no rows still
     * reaches showMachineOutData.
     */
    private void onMachineOutLoaded(ParamMachineOutBaseBean bean) {
        if (bean != null) {
            getAttachedView().showMachineOutData(bean);
        }
        getView().hideLoading();
    }

    /**
     * The retry repeats the page and filters captured at the original call. If the user has since
     * paged or changed the search, the retried result is for the old query.
     */
    private void retryLoadMachineOut(String machineType, String machineNoOrName, int pageIndex, int pageSize) {
        // 重试的时候调用
        loadMachineOut(machineType, machineNoOrName, pageIndex, pageSize);
    }

    //加载资产参数数据
    public void loadAssetOut(List<String> assetTypes, List<String> assetStatus, String assetsNoOrName, int pageIndex, int pageSize) {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getParamAssetOutList(assetTypes, assetStatus, assetsNoOrName, pageIndex, pageSize)
                .subscribe(subscribe((ParamAssetOutBaseBean bean) -> onAssetOutLoaded(bean),
                        () -> retryLoadAssetOut(assetTypes, assetStatus, assetsNoOrName, pageIndex, pageSize))));
    }

    /**
     * getRecords() must also be non-null. A page without records never reaches the view, and only
     * the loading indicator is hidden.
     */
    private void onAssetOutLoaded(ParamAssetOutBaseBean bean) {
        if (bean != null && bean.getRecords() != null) {
            getAttachedView().showAssetOutData(bean);
        }
        getView().hideLoading();
    }

    /**
     * The lists are the same references the caller passed in. If the caller changes them before a
     * retry, the retry sends their new contents.
     */
    private void retryLoadAssetOut(List<String> assetTypes, List<String> assetStatus, String assetsNoOrName, int pageIndex, int pageSize) {
        // 重试的时候调用
        loadAssetOut(assetTypes, assetStatus, assetsNoOrName, pageIndex, pageSize);
    }


}
