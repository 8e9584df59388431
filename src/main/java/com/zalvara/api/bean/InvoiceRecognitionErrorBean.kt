package com.zalvara.api.bean

/**
 * Invoice recognition request  result bean
 */
data class InvoiceRecognitionErrorBean(
    var errorReason: String,
    var errorFileName: String,
    var repeatDetails: String
) : BaseBean()
