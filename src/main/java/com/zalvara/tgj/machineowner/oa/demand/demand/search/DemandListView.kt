/*
 * Lets the search presenter hand loaded demands to its screen.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.search

import com.zalvara.api.bean.DemandListBean

interface DemandListView {
    fun onDemandsLoaded(demands: List<DemandListBean>)
}
