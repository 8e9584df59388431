package com.zalvara.api.bean

/**
 * Invoice submit
 */
data class InvoiceSubmitBean(
    var submitInvoices: MutableList<InvoiceRecognitionSuccessBean>,
    var uid: String,
    var token: String
) : BaseBean()
