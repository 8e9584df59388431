package com.zalvara.api.bean

import java.util.ArrayList

/**
 * <b> page list data </b>
 */
data class PendingContractRootBean(
    var pageNo: Int,
    var pageSize: Int,
    var total: Int,
    var pages: Int,
    var list: ArrayList<PendingContractBean>
) : BaseBean()
