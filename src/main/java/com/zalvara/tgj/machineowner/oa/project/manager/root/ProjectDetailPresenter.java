/*
 * Loads a project's machine and contract counts and passes them to the attached TabCountsView,
 * showing loading before each request and hiding it afterwards.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.root;

import com.zalvara.api.bean.ProjectMachineAndContractNumber;
import com.zalvara.tgj.common.base.BasePresenter;

public class ProjectDetailPresenter extends BasePresenter<TabCountsView> {

  /**
   * A null response leaves the captions as they are but still hides loading.
   */
  private void onCountsLoaded(ProjectMachineAndContractNumber numbers) {
    if (numbers != null) {
      getAttachedView().showTabCounts(numbers);
    }
    getView().hideLoading();
  }

  private void retryCountsLoad(String projectId) {
    loadCounts(projectId);
  }


  public void loadCounts(String projectId) {
    getView().showLoading();
    // The second callback repeats the request with the same projectId.
    addSubscription(apiService.getProjectMachineAndContractNumber(projectId)
            .subscribe(subscribe(
              (ProjectMachineAndContractNumber counts) ->
                      onCountsLoaded(counts), () -> retryCountsLoad(projectId))));
  }
}
