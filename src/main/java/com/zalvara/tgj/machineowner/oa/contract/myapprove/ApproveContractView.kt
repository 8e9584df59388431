/*
 * Holds the callbacks the presenter calls when data arrives. Three of them deliver the person
 * lists that fill the selection popups, and three deliver one page each of pending, copied-to-me
 * and approved contracts.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove

import com.zalvara.api.bean.PendingContractRootBean
import com.zalvara.api.bean.PopupSelectInfoBean

interface ApproveContractView {
    fun onCarbonCopyListLoaded(carbonCopyList: ArrayList<PopupSelectInfoBean>)

    fun onProcessListLoaded(processList: ArrayList<PopupSelectInfoBean>)

    fun onPendingContractLoaded(pendingContractRootBean: PendingContractRootBean)

    fun onApproverListLoaded(approverList: ArrayList<PopupSelectInfoBean>)

    fun onProcessContractLoaded(pendingContractRootBean: PendingContractRootBean)

    fun onCarbonCopyContractLoaded(pendingContractRootBean: PendingContractRootBean)
}
