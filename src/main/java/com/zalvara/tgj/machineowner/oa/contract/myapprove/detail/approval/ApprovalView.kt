/*
 * Callback through which the presenter hands a fetched approval list to the screen.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.approval

import com.zalvara.api.bean.ApprovalPrecessBean

interface ApprovalView {

    fun showApprovals(list: ArrayList<ApprovalPrecessBean>?)
}
