/*
 * Fetches a contract's approval flow from the API service, showing a loading state meanwhile, and
 * passes the list to the attached view; a failed request starts the same load again.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.approval

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.ApprovalPrecessBean
import com.zalvara.tgj.common.base.BasePresenter

class ApprovalPresenter : BasePresenter<ApprovalView>() {


    /**
     * 查询合同审批流程
     *
     * @param contractId 合同Id
     */
    fun loadApprovals(contractId: String) {
        view.showLoading()
        addSubscription(apiService.getApprovalList(contractId).subscribe(subscribe<BaseList<ApprovalPrecessBean>>({
            view.hideLoading()
            if (it != null) {
                // A null response hides loading but leaves the list and empty layout unchanged.
                attachedView.showApprovals(it.list as ArrayList<ApprovalPrecessBean>?)
            }
        }, {
            loadApprovals(contractId);
        })))
    }
}
