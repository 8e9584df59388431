/*
 * Fetches one demand detail by id while a loading indicator shows, then hands the result to the
 * view's showDetail.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.detail

import com.zalvara.api.bean.DemandDetailBean
import com.zalvara.tgj.common.base.BasePresenter

class DemandDetailPresenter:BasePresenter<DemandDetailView>() {

    fun loadDetail(id:String){
        view.showLoading()

        addSubscription(
                apiService.getDemandDetail(id).subscribe(
                        subscribeLoading<DemandDetailBean>(true,{
                            view.hideLoading()
                            // A null result only hides the loading indicator.
                            it?.let {
                                bean -> attachedView.showDetail(bean)
                            }
                        },{
                            // The second callback restarts the same request for the same id.
                            loadDetail(id)
                        })
                )
        )
    }
}
