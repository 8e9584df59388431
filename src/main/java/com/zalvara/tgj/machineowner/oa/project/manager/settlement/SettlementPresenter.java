/*
 * Fetches settlement rows for one project and hands them to the attached SettlementView, showing
 * the loading indicator before each request and hiding it when a result arrives.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.settlement;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.ProjectSettlementListBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class SettlementPresenter extends BasePresenter<SettlementView> {

  /**
   * A null result skips the list update, but loading is still hidden.
   */
  private void onSettlementLoaded(BaseList<ProjectSettlementListBean> result) {
    if (result != null) {
      getAttachedView().showSettlementList(result.getList());
    }

    getView().hideLoading();
  }

  private void retryLoad(String projectId) {
    loadSettlement(projectId);
  }

  public void loadSettlement(String projectId) {
    getView().showLoading();
    // The second callback reissues the identical request for the same projectId.
    addSubscription(apiService.getProjectSettlementList(projectId)
            .subscribe(subscribe(
              (BaseList<ProjectSettlementListBean> settlements) -> onSettlementLoaded(settlements), () -> retryLoad(projectId))));
  }
}
