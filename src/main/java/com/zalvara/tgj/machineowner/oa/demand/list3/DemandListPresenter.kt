/*
 * Fetches one page of demands from apiService and hands a non-null result to the attached
 * DemandListView.
 */
package com.zalvara.tgj.machineowner.oa.demand.list3

import com.zalvara.api.bean.DemandBaseListBean
import com.zalvara.tgj.common.base.BasePresenter

class DemandListPresenter : BasePresenter<DemandListView>() {

    fun loadDemands(pageNum: Int, pageSize: Int) {
        view.showLoading()
        addSubscription(apiService.getDemandList(pageNum, pageSize).subscribe(
            subscribeLoading<DemandBaseListBean>(true, {
                view.hideLoading()
                it?.let {
                    attachedView.showDemandList(it)
                }
            }, {
                // The second callback re-issues the same request with the same page arguments.
                loadDemands(pageNum, pageSize)
            })
        ))
    }
}
