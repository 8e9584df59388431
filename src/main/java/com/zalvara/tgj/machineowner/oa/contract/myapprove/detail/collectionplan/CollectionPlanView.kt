/*
 * Screen contract through which the presenter delivers a plan list, which may be null.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.collectionplan

import com.zalvara.api.bean.CollectionPlanBean

/**
 *
 * @Description：回款计划
 *
 */
interface CollectionPlanView {
    fun showCollectionPlans(list: ArrayList<CollectionPlanBean>?)
}
