/*
 * Sends an approve or reject decision to the API while showing a loading state, and tells the view
 * when the response reports success.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail

import com.zalvara.api.bean.TrackLoadingBean
import com.zalvara.tgj.common.base.BasePresenter

class ContractDetailPresenter : BasePresenter<ContractDetailView>() {

    fun submitApproval(contractId: String, status: Int, checkRemark: String, attachmentUrl: ArrayList<String>) {
        view.showLoading()
        addSubscription(
            apiService.approveContract(contractId, status, checkRemark, attachmentUrl).subscribe(subscribe({ baseStatus: TrackLoadingBean<*> ->
                view.hideLoading()
                // Any other status hides the loading state without further action, and the screen
                // stays open.
                if (baseStatus.status == 200)
                    attachedView.onOperationSuccess()
            }) {
                // 重试时重新提交
                submitApproval(contractId, status, checkRemark, attachmentUrl)
            })
        )
    }
}
