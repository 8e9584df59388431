/*
 * Fetches the project list, and the settlement statistics for a project and date range, and
 * returns the results through SettlementView. Each load shows the loading indicator when a view is
 * present and registers the SettlementApi call with addSubscription. On success it forwards a
 * non-null result and then hides the indicator. The second callback given to subscribe runs the
 * same request again with the same arguments.
 */
package com.zalvara.tgj.machineowner.oa.settlement;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.SettlementManageBean;
import com.zalvara.tgj.common.base.BasePresenter;

/**
 * 结算管理Presenter
 */
public class SettlementPresenter extends BasePresenter<SettlementView> {

    /**
     * A null result is not forwarded, but the loading indicator is still hidden.
     */
    private void onStatsLoaded(SettlementManageBean bean) {
        if (bean != null) {
            getAttachedView().showSettlementStats(bean);
        }
        if (getView()!= null) {
            getView().hideLoading();
        }
    }

    /**
     * Issues the request again with the arguments captured when loadStats built its callback.
     */
    private void retryStats(String projectId, String startDate, String endDate) {
        loadStats(projectId, startDate, endDate);
    }

    /**
     * Passes only the inner list of the BaseList to the view.
     */
    private void onProjectsLoaded(BaseList list) {
        if (list != null) {
            getAttachedView().showProjectList(list.getList());
        }
        if (getView()!= null) {
            getView().hideLoading();
        }
    }

    private void retryProjects() {
        loadProjects();
    }

    public void loadProjects() {
        if (getView() != null) {
            getView().showLoading();
        }
        addSubscription(
                apiService.getProjectSelectList()
                        .subscribe(
                                subscribe(this::onProjectsLoaded,
                                        this::retryProjects)
                        )
        );
    }

    /**
     * Arguments are passed on unchanged, so a null projectId from the activity is sent as it is.
     */
    public void loadStats(String projectId, String startDate, String endDate) {
        if (getView() != null) {
            getView().showLoading();
        }
        addSubscription(
                apiService.getSettlementStatistics(projectId, startDate, endDate)
                        .subscribe(
                                subscribe(this::onStatsLoaded,
                                        () -> retryStats(projectId, startDate, endDate))
                        )
        );
    }

}
