/*
 * Runs demand searches through apiService and passes any non-null result list to the attached
 * DemandListView.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.search

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.DemandListBean
import com.zalvara.tgj.common.base.BasePresenter

class DemandSearchPresenter : BasePresenter<DemandListView>() {

    fun searchDemands(keyWord: String) {
        // The request is registered with addSubscription. The first lambda receives the response,
        // and the second calls retrySearch, which starts the same search again with the same
        // keyword.
        addSubscription(
            apiService.searchDemands(keyWord).subscribe(
                subscribeLoading<BaseList<DemandListBean>>(true, {
                    onListLoaded(
                        it
                    )
                }, {
                    retrySearch(keyWord)
                }

                )
            )
        )
    }

    /**
     * A null response or a null list is dropped, so the view is not called and keeps whatever it
     * showed before.
     */
    private fun onListLoaded(it: BaseList<DemandListBean>?) {
        it?.let { demands ->
            if (demands.list != null) {
                attachedView.onDemandsLoaded(demands.list!!)
            }
        }
    }

    private fun retrySearch(keyWord: String) {
        searchDemands(keyWord)
    }


}
