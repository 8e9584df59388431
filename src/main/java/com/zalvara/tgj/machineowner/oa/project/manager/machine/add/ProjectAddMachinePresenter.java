/*
 * Runs two independent API requests for the add-machine screen: the machine sources for the filter
 * popup, and the project's machines filtered by source and an optional key. Each request shows a
 * loading indicator first, hands the resulting list to ProjectAddMachineView, and hides the
 * indicator after a result. The second callback given to subscribe issues the same request again
 * with the same arguments.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.add;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class ProjectAddMachinePresenter extends BasePresenter<ProjectAddMachineView> {

    public void loadSources() {
        getView().showLoading();
        addSubscription(apiService.getMachineSourceList()
                .subscribe(
                        subscribe((BaseList sourceInfoBeans) -> {
                                    onSourcesLoaded(sourceInfoBeans);
                                },
                                () -> {
                                    retryLoadSources();
                                })
                )
        );

    }

    private void onSourcesLoaded(BaseList result) {
        // A null result or list is not passed on, so no popup opens.
        if (result != null && result.getList() != null) {
            getAttachedView().showSourceOptions(result.getList());

        }
        getView().hideLoading();
    }

    private void retryLoadSources() {
        loadSources();
    }

    public void loadMachines(String projectId, String selectedSourceId, String key) {
        // Returns before showing the loading indicator or making the request when
        // isUnsubscribed() reports true.
        if (isUnsubscribed()) {
            return;
        }
        getView().showLoading();
        addSubscription(apiService.getProjectOutMachineList(projectId, selectedSourceId,key)
                .subscribe(
                        subscribe((BaseList result) -> {
                                    onMachinesLoaded(result);
                                },
                                () -> {
                                    retryLoadMachines(projectId, selectedSourceId, key);
                                })
                )
        );
    }

    private void onMachinesLoaded(BaseList result) {
        // Unlike the source load, a missing result or list here shows the empty state, so every
        // received result produces a callback to the screen.
        if (result != null && result.getList() != null) {
            getAttachedView().showMachines(result.getList());
        } else {
            getAttachedView().showEmpty();
        }
        getView().hideLoading();
    }

    private void retryLoadMachines(String projectId, String selectedSourceId, String key) {
        loadMachines(projectId,selectedSourceId,key);
    }
}
