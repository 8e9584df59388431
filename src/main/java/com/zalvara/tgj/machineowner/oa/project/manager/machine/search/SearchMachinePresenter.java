/*
 * Runs machine searches for SearchMachineView using the apiService and subscription helpers that
 * BasePresenter provides.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.search;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class SearchMachinePresenter extends BasePresenter<SearchMachineView> {
    /**
     * A null response or a null inner list goes to showEmpty. An empty inner list still goes to
     * showMachines.
     */
    private void onListLoaded(BaseList list) {
        if (list != null && list.getList() != null) {
            getAttachedView().showMachines(list.getList());
        } else {
            getAttachedView().showEmpty();
        }
    }

    private void retryLoad(String projectId, String machineId, String machineNo) {
        loadMachines(projectId, machineId, machineNo);
    }

    /**
     * The second callback given to subscribe re-issues the same request, with the same arguments,
     * through retryLoad.
     */
    public void loadMachines(String projectId, String source, String text) {
        addSubscription(apiService.getMachineList(projectId, source, text)
                .subscribe(subscribe(
                        (BaseList list) -> onListLoaded(list),
                        () -> retryLoad(projectId, source, text)
                ))
        );
    }
}
