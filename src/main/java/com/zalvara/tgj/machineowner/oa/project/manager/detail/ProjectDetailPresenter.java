/*
 * Fetches one project's detail information and hands it to ProjectDetailView. It shows a loading
 * indicator before the request and hides it after a result arrives. A null result is not passed
 * on, and the second callback given to subscribe issues the same request again.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.detail;

import com.zalvara.api.bean.ProjectDetailInfo;
import com.zalvara.tgj.common.base.BasePresenter;

public class ProjectDetailPresenter extends BasePresenter<ProjectDetailView> {


    public void loadDetail(String projectId) {
        getView().showLoading();
        addSubscription(apiService.getProjectDetailInfo(projectId)
                .subscribe(
                        subscribe((ProjectDetailInfo projectDetailInfo) -> {
                                    onDetailLoaded(projectDetailInfo);
                                },
                                () -> {
                                    retryLoad(projectId);
                                })
                )
        );
    }

    private void onDetailLoaded(ProjectDetailInfo result) {
        if (result != null) {
            getAttachedView().showDetail(result);
        }
        getView().hideLoading();
    }

    private void retryLoad(String projectId) {
        loadDetail(projectId);
    }
}
