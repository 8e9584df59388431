/*
 * Callbacks the detail presenter uses to push a loaded report, its images and its recipients into
 * the screen, or to signal that nothing came back.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.detail;

import com.zalvara.api.bean.DailyReportDetailBean;
import com.zalvara.api.bean.StaffListBean;

import java.util.List;

public interface DailyReportDetailView {

    void showRecipients(List<StaffListBean> staffListBeans);

    void hideImageList();

    void showImages(List<String> images);

    void showEmptyState();

    void showDetail(DailyReportDetailBean report);
}
