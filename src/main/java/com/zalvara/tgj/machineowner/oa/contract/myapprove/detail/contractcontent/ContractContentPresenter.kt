/*
 * Loads one contract's content by id and shows loading while the request runs. It hands a non-null
 * result to the attached view; a null result updates nothing.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent

import com.zalvara.api.bean.ContractContentBean
import com.zalvara.tgj.common.base.BasePresenter

/**
 *
 * @Description：合同内容
 *
 */
class ContractContentPresenter : BasePresenter<ContractContentView>() {
    fun loadContract(contractId: String?) {
        view.showLoading()
        addSubscription(apiService.getContractContent(contractId)
            .subscribe(subscribeLoading(true, { bean: ContractContentBean? ->
                view.hideLoading()
                bean?.let { attachedView.showContractContent(it) }
            }, {
                // Any failure re-issues the same request with the same id.
                loadContract(contractId)
            }))
        )
    }
}
