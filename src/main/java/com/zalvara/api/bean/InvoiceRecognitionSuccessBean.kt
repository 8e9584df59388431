package com.zalvara.api.bean

/**
 * Invoice recognition request result bean
 */
data class InvoiceRecognitionSuccessBean(
    var createBy: String,
    var createAt: String,
    var updateBy: String,
    var updateAt: String,
    var id: String,
    var invoiceType: String,
    var invoiceCode: String,
    var invoiceNumber: String,
    var issueDate: String,
    var invoiceCheckCode: String,
    var buyerName: String,
    var sellerName: String,
    var amount: Double,
    var taxRate: Int,
    var tax: Double,
    var taxInclusiveTotalAmount: Double,
    var urlAddress: String,
    var content: String,
    var deleted: Int,
    var invoiceRemark: String
) : BaseBean()
