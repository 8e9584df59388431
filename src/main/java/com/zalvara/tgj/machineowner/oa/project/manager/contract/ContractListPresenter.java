/*
 * Fetches a project's contract list from the API and passes the list to ContractListView. It shows
 * a loading indicator before the request and hides it once a result arrives, but a null result is
 * not forwarded. The second callback given to subscribe calls loadContracts again with the same
 * project id.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.contract;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class ContractListPresenter extends BasePresenter<ContractListView> {


    public void loadContracts(String projectId) {
        getView().showLoading();
        addSubscription(apiService.getProjectContractList(projectId)
                .subscribe(
                        subscribe((BaseList result) -> {
                                    onContractsLoaded(result);
                                },
                                () -> {
                                    retryLoad(projectId);
                                })
                )
        );
    }

    private void onContractsLoaded(BaseList result) {
        if (result != null) {
            getAttachedView().showContracts(result.getList());
        }
        getView().hideLoading();
    }

    private void retryLoad(String projectId) {
        loadContracts(projectId);
    }
}
