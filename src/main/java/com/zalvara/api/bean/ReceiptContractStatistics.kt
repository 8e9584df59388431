package com.zalvara.api.bean

// 应收款-应收账款-合同信息统计
data class ReceiptContractStatistics(
    var time: String,//标题
    var contractFee: Double,//合同金额
    var invoiceFee: Double,//开票金额
    var settleFee: Double,//销账金额
    var payFee: Double//回款金额
) : BaseBean()
