/*
 * Fetches the contracts of one project and passes them to the view. The loading indicator is shown
 * before the request; on success a non-null list is shown and the indicator is hidden.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.contract

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.ContractCorrelationContractBean
import com.zalvara.tgj.common.base.BasePresenter

class ContractCorrelationPresenter : BasePresenter<ContractCorrelationView>(){

    fun loadContracts(projectId:String){
        view.showLoading()
        addSubscription(
            apiService.requestGetContractList(projectId)
                .subscribe(
                    subscribe<BaseList<ContractCorrelationContractBean>>(
                        {
                            onContractsLoaded(it)
                        },
                        {
                            retryLoad(projectId)
                        }
                    )
                )
        )
    }

    private fun onContractsLoaded(list: BaseList<ContractCorrelationContractBean>){
        // A null list leaves what is on screen unchanged but still hides the loading indicator.
        if(list.list != null){
            attachedView.showContracts(list.list)
        }
        view.hideLoading()
    }

    private fun retryLoad(projectId:String){
        loadContracts(projectId)
    }
}
