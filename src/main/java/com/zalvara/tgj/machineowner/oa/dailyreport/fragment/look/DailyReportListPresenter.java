/*
 * Loads pages of submitted or received daily reports and reports each outcome to the list view.
 * Both loaders show loading, subscribe through the base presenter's subscribe helper, and register
 * a retry callback. A result with a non-empty list, or an empty later page, goes to showReportList,
 * so rows already shown stay. A null result, a null list or an empty first page goes to
 * showEmptyState. Loading is hidden after either outcome.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.look;

import com.zalvara.api.bean.DailyReportListRootBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class DailyReportListPresenter extends BasePresenter<DailyReportListView> {


    public void loadReceivedReports(final int pageNo,final int pageSize) {
        getView().showLoading();
        addSubscription(apiService.getReceivedDailyReports(pageNo, pageSize).subscribe(
                subscribe((DailyReportListRootBean dailyReportBeans) -> handleReceivedResult(dailyReportBeans, pageNo), new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry repeats the identical request, so the page number and page size
                        // stay the same.
                        loadReceivedReports(pageNo, pageSize);
                    }
                })));
    }


    public void loadSubmittedReports(final int pageNo,final int pageSize) {
        getView().showLoading();
        addSubscription(apiService.getSubmittedDailyReports(pageNo, pageSize).subscribe(
                subscribe((DailyReportListRootBean dailyReportBeans) -> handleSubmittedResult(dailyReportBeans, pageNo), new RetryCallback() {
            @Override
            public void onRetry() {
                loadSubmittedReports(pageNo, pageSize);
            }
        })));
    }


    private void handleReceivedResult(DailyReportListRootBean dailyReportBeans, int pageNo) {
        // Example: a list of size 20 goes to showReportList; a list of size 0 on page 1 or a null
        // list goes to showEmptyState.
        if (dailyReportBeans != null && dailyReportBeans.getList() != null && (dailyReportBeans.getList().size() != 0 || pageNo > 1)) {
            getAttachedView().showReportList(dailyReportBeans);
            getView().hideLoading();
            return;
        }
        getAttachedView().showEmptyState();
        getView().hideLoading();
    }

    private void handleSubmittedResult(DailyReportListRootBean dailyReportBeans, int pageNo) {
        // Same rule as the received handler, applied to the submitted list.
        if (dailyReportBeans != null && dailyReportBeans.getList() != null && (dailyReportBeans.getList().size() != 0 || pageNo > 1)) {
            getAttachedView().showReportList(dailyReportBeans);
            getView().hideLoading();
            return;
        }
        getAttachedView().showEmptyState();
        getView().hideLoading();

    }




}
