/*
 * Holds three non-null strings: a code, a count and a total amount.
 */
package com.zalvara.api.bean

data class InvoiceSubmitSuccessBean(
    var code:String,
    var count:String,
    var totalAmount:String
) : BaseBean()
