/*
 * Sends a keyword search for contracts, tagged with joinPageType, to apiService and passes a
 * non-null result list to the attached view.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.search

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.PendingContractBean
import com.zalvara.tgj.common.base.BasePresenter

class ContractApprovalSearchPresenter : BasePresenter<ContractApprovalSearchView>(){

    fun searchContracts(joinPageType: Int, keyword: String) {
        val observable = apiService.searchContractList(joinPageType,keyword)
        // The last lambda calls retrySearch, which sends the identical request again with the same
        // joinPageType and keyword.
        val subscription = observable.subscribe(
            subscribeLoading(
                true, { result: BaseList<*>? -> onSearchSuccess(result) }
            ) { retrySearch(joinPageType, keyword) })
        addSubscription(subscription)
    }

    /**
     * 处理搜索成功的结果
     */
    private fun onSearchSuccess(result: BaseList<*>?) {
        val contracts = result?.list
        if (contracts != null) {
            // A null result or null list is ignored, so the screen stays as it is; the cast
            // expects an ArrayList and throws ClassCastException for any other list type.
            attachedView.showSearchResults(contracts as ArrayList<PendingContractBean>)
        }
    }

    /**
     * 重试搜索
     */
    private fun retrySearch(joinPageType: Int, keyword: String) {
        searchContracts(joinPageType, keyword)
    }


}
