/*
 * Pairs a supplier name with a no string in a BaseBean data class.
 */
package com.zalvara.api.bean

data class TenderPackageDetail(
    var supplierName: String,
    var no: String
) : BaseBean()
