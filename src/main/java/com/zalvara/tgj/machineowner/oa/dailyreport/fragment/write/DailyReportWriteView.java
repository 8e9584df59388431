/*
 * Callbacks that DailyReportWriteFragment implements for its presenter: loaded report data,
 * project and machine pick lists, a replaced media list, required-field toasts and the submit
 * outcome.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.DailyReportRootBean;
import com.zalvara.api.bean.PopupSelectInfoBean;

import java.util.List;

public interface DailyReportWriteView {
    void onMediaChanged(List<String> mediaList, List<LocalMedia> localMedia);
    
    void showReceiverRequired();
    
    void showReportData(DailyReportRootBean dailyReportList);
    
    void onSubmitSuccess();
    
    void showContentRequired();
    
    void showMachineDialog(List<AssetTypeOrStatusBean> mList);
    
    /**
     * Project items arrive as PopupSelectInfoBean, and the fragment converts them for the shared
     * dialog.
     */
    void showProjectDialog(List<PopupSelectInfoBean> mList);
    
    void onSubmitFailed();
}
