/*
 * Callbacks the list presenter uses to deliver a page of reports or to signal an empty result.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.look;

import com.zalvara.api.bean.DailyReportListRootBean;

public interface DailyReportListView {

    void showReportList(DailyReportListRootBean result);

    void showEmptyState();
}
