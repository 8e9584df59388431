/*
 * Requests one page of the demand list and hands the result to the attached DemandListView.
 * fetchList shows loading and subscribes to ApiService.getDemandList. A response goes to
 * onLoadSuccess, and the other callback calls fetchList again with unchanged arguments.
 */
package com.zalvara.tgj.machineowner.oa.demand.list2

import com.zalvara.api.bean.DemandBaseListBean
import com.zalvara.tgj.common.base.BasePresenter

class DemandListPresenter : BasePresenter<DemandListView>() {


    fun fetchList(page:Int,pageSize:Int){
        view.showLoading()
        addSubscription(
            apiService.getDemandList(page, pageSize).subscribe(
                subscribeLoading<DemandBaseListBean>(true,
                    {
                        onLoadSuccess(it)
                    },{
                        // retries the same page
                        onLoadRetry(page, pageSize)
                    }
                )
            )
        )
    }

    private fun onLoadSuccess(bean: DemandBaseListBean?){
        view.hideLoading()
        // A null bean only hides loading, and the view gets no onListLoaded call.
        bean?.let {
            attachedView.onListLoaded(it)
        }
    }
    
    private fun onLoadRetry(page: Int,pageSize: Int){
        fetchList(page, pageSize)
    }
    
}
