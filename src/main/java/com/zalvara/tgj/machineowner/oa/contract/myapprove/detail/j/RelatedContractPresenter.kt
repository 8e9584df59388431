/*
 * Fetches the related contracts for one contract id, with the loading indicator shown around the
 * call, and passes the result list to the attached view. After a renewed udid or login,
 * loadContracts runs again with the same id.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.j

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.RelatedContractBean
import com.zalvara.tgj.common.base.BasePresenter

class RelatedContractPresenter : BasePresenter<RelatedContractView>() {

    fun loadContracts(contractId: String) {
        view.showLoading()
        addSubscription(apiService.getRelatedContracts(contractId).subscribe(subscribe<BaseList<RelatedContractBean>>({
            view.hideLoading()
            attachedView.showRelatedContracts(it.list as ArrayList<RelatedContractBean>?)
        }, {
            loadContracts(contractId)
        })))
    }
}
