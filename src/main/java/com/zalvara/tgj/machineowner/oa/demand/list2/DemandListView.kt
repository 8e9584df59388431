/*
 * Defines the callback through which a loaded demand page is delivered.
 */
package com.zalvara.tgj.machineowner.oa.demand.list2

import com.zalvara.api.bean.DemandBaseListBean

interface DemandListView {

    fun onListLoaded(demandBaseListBean: DemandBaseListBean)

}
