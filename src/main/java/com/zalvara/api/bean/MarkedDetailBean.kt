/*
 * Data record extending BaseBean for one marking result, in which the total amount and invoice
 * count are non-null.
 */
package com.zalvara.api.bean

data class MarkedDetailBean(
    var id: String?,
    var markerResult: String?,
    var totalAmount: Double,
    var invoiceCount: Int,
    var markerPerson: String?,
    var markerTime: String?,
    var remark: String?
):BaseBean()
