package com.zalvara.api.bean

/**
 * Invoice recognition request  result bean
 */
data class InvoiceRecognitionResultBean(
    var invoices: MutableList<InvoiceRecognitionSuccessBean>,
    var errorFilesAndReason: MutableList<InvoiceRecognitionErrorBean>
) : BaseBean()
