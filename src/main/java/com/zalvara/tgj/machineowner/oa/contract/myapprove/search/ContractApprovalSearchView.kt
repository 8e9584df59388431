/*
 * Callback through which the search presenter delivers matched contracts to the screen.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.search

import com.zalvara.api.bean.PendingContractBean

interface ContractApprovalSearchView{

    fun showSearchResults(pendingContractBean: ArrayList<PendingContractBean>)
}
