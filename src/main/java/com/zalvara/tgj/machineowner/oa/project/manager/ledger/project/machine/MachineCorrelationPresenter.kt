/*
 * Fetches the machines of one project for the view. The loading indicator is shown before the
 * request; after a successful response a non-null list is passed to showMachines and the indicator
 * is hidden.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.machine

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.ContractCorrelationMachineBean
import com.zalvara.tgj.common.base.BasePresenter

class MachineCorrelationPresenter : BasePresenter<MachineCorrelationView>() {

    fun loadMachines(projectId: String) {
        view.showLoading()
        addSubscription(
            apiService.requestGetMachineList(projectId)
                .subscribe(
                    subscribe<BaseList<ContractCorrelationMachineBean>>(
                        {
                            onMachinesLoaded(it)
                        },
                        {
                            retryLoad(projectId)
                        }
                    )
                )
        )
    }

    private fun onMachinesLoaded(list: BaseList<ContractCorrelationMachineBean>) {
        // With a null list the view's rows stay unchanged, yet hideLoading still runs.
        if (list.list != null) {
            attachedView.showMachines(list.list)
        }
        view.hideLoading()
    }

    private fun retryLoad(projectId: String) {
        loadMachines(projectId)
    }
}
