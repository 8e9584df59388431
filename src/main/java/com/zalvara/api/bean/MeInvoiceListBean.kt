/*
 * Data record extending BaseBean for one invoice list entry, in which every field is nullable.
 */
package com.zalvara.api.bean

data class MeInvoiceListBean(
    var createBy: String?,
    var createAt: String?,
    var updateBy: String?,
    var updateAt: String?,
    var id: String?,
    var identificationCode: String?,
    var invoiceCount: Int?,
    var isMarker: Int?,
    var totalAmount: Double?
):BaseBean()
