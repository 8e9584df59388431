/*
 * Callbacks the presenter uses to deliver a page of submitted contracts and the approval-status
 * options to the screen.
 */
package com.zalvara.tgj.machineowner.oa.contract.submitted

import com.zalvara.api.bean.PendingContractRootBean
import com.zalvara.api.bean.PopupSelectInfoBean

// 我提交的合同列表
interface SubmittedContractView {

    fun showPendingContracts(result: PendingContractRootBean?)

    fun showApprovalStatusOptions(approvalStatusList: ArrayList<PopupSelectInfoBean>)
}
