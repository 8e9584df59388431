/*
 * Wraps one page of demand entries with its paging counters.
 */
package com.zalvara.api.bean

data class DemandBaseListBean(
    var pageNo: Int,
    var pageSize: Int,
    var total: Int,
    var pages: Int,
    var list: MutableList<DemandListBean>,
):BaseBean()
