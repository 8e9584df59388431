/*
 * Fetches the payment plans of one contract and shows loading while the request runs. It then
 * passes the resulting list to the attached view, and the request is registered with
 * addSubscription.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.collectionplan

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.CollectionPlanBean
import com.zalvara.tgj.common.base.BasePresenter

/**
 *
 * @Description：回款计划
 *
 */
class CollectionPlanPresenter : BasePresenter<CollectionPlanView>() {
    fun loadCollectionPlan(contractId: String) {
        view.showLoading()
        addSubscription(apiService.getCollectionPlans(contractId)
            .subscribe(subscribe<BaseList<CollectionPlanBean>>({ bean ->
                view.hideLoading()
                attachedView.showCollectionPlans(bean.list as ArrayList<CollectionPlanBean>?)
            }, {
                // After a renewed udid or login the same request is issued again with the same id.
                loadCollectionPlan(contractId)
            }))
        )
    }
}
