/*
 * The list presenter uses this callback to deliver one loaded page to the fragment.
 */
package com.zalvara.tgj.machineowner.oa.demand.list3

import com.zalvara.api.bean.DemandBaseListBean

interface DemandListView {
    fun showDemandList(demandBaseListBean: DemandBaseListBean)
}
