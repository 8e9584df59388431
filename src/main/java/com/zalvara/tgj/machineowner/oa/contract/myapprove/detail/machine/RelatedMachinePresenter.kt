/*
 * Fetches a contract's related machines and passes them to the view. A loading indicator is shown
 * before the request and hidden when a result arrives.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.machine

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.RelatedMachineBean
import com.zalvara.tgj.common.base.BasePresenter

class RelatedMachinePresenter : BasePresenter<RelatedMachineView>() {

    fun loadRelatedMachines(contractId: String) {
        view.showLoading()
        // The lambda given to subscribe next to the result handler calls reloadContract, which
        // sends the same request again.
        addSubscription(
                apiService.getContractRelatedMachines(contractId)
                        .subscribe(subscribe(::handleListResult) { reloadContract(contractId) })
        )
    }

    private fun handleListResult(list: BaseList<RelatedMachineBean>?) {
        view.hideLoading()
        if (list != null) {
            attachedView.showRelatedMachines((list.list ?: ArrayList<RelatedMachineBean>()) as ArrayList<RelatedMachineBean>)
        }
    }

    private fun reloadContract(contractId: String) {
        loadRelatedMachines(contractId)
    }

}
