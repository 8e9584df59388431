/*
 * Callbacks ParameterPresenter uses to push each loaded result onto the screen. The presenter
 * calls each one only with non-null data and hides loading afterwards.
 */
package com.zalvara.tgj.machineowner.assets.parameter;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.api.bean.ParamCountBean;
import com.zalvara.api.bean.ParamMachineOutBaseBean;
import com.zalvara.api.bean.PopupSelectInfoBean;

import java.util.List;

public interface ParameterView {

    void showAssetTypes(List<AssetTypeOrStatusBean> list);//资产类型

    void showStatuses(List<AssetTypeOrStatusBean> list);//资产状态

    void showCounts(ParamCountBean bean);//参数管理数据统计

    void showMachineOutData(ParamMachineOutBaseBean bean);//设备参数表格数据展示

    void showAssetOutData(ParamAssetOutBaseBean bean);//资产参数表格数据展示

    /**
     * Gets FileLink.getExcelUrl(), which may itself be null, because only the FileLink is
     * null-checked.
     */
    void showExcelUrl(String url);//excel url

    void showPopupOptions(List<PopupSelectInfoBean> list);//计量方式下拉
}
