/*
 * Loads project pages from the API for ProjectManagerView. Both methods send the same request and
 * pass any non-null result to showProjects. fetchProjects also shows loading first and hides it
 * after a successful response, while searchProjects shows no loading. The second callback given to
 * subscribe reissues the request with identical arguments. A new request cancels the one still
 * running, so an answer for an earlier keyword or page is not added to the list cleared for it.
 */
package com.zalvara.tgj.machineowner.oa.project.manager;

import com.zalvara.api.bean.ProjectManagerBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class ProjectManagerPresenter extends BasePresenter<ProjectManagerView> {
    public void searchProjects(String keyword, int page, int pageSize) {
        replaceListRequest(apiService.getProjectManagerList(keyword,page,pageSize)
                .subscribe(subscribe(this::onSearchSuccess, () -> retrySearch(keyword, page, pageSize))));
    }

    private void retrySearch(String keyword, int page, int pageSize) {
        searchProjects(keyword, page, pageSize);
    }

    private void onSearchSuccess(ProjectManagerBean projectEntity) {
        if (projectEntity != null) {
            getAttachedView().showProjects(projectEntity);
        }
    }
    public void fetchProjects(String keyword, int page, int pageSize) {
        getView().showLoading();
        replaceListRequest(apiService.getProjectManagerList(keyword,page,pageSize)
                .subscribe(subscribe(this::onFetchSuccess, () -> retryFetch(keyword, page, pageSize))));
    }

    private void retryFetch(String keyword, int page, int pageSize) {
        fetchProjects(keyword, page, pageSize);
    }


    private void onFetchSuccess(ProjectManagerBean projectEntity) {
        // A null body skips showProjects, but loading is still hidden.
        if (projectEntity != null) {
            getAttachedView().showProjects(projectEntity);
        }
        getView().hideLoading();
    }

}
