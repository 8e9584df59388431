/*
 * Contract the presenter uses to deliver a loaded demand detail.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.detail

import com.zalvara.api.bean.DemandDetailBean

interface DemandDetailView {
    fun showDetail(detail: DemandDetailBean)
}
