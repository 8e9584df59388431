/*
 * Requests a tender's detail by id, showing loading until a response arrives and passing a
 * non-null result to showTenderDetail.
 */
package com.zalvara.tgj.machineowner.oa.demand.tender.detail

import com.zalvara.api.bean.MyTenderDetailBean
import com.zalvara.tgj.common.base.BasePresenter

class TenderDetailPresenter : BasePresenter<TenderDetailView>() {

    fun loadDetail(id: String) {
        view.showLoading()
        // On failure the request is retried
        addSubscription(apiService.getTenderDetail(id)
                .subscribe(subscribeLoading<MyTenderDetailBean>(true, {
                    view.hideLoading()
                    // A null result only hides loading.
                    if (it != null) {
                        attachedView.showTenderDetail(it)
                    }
                }, { loadDetail(id) })))
    }
}
