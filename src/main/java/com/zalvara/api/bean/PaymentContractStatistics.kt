package com.zalvara.api.bean

/**
 * <b> Summary of contract Payment statistics </b>
 */
data class PaymentContractStatistics(
    var time: String,
    var contractFee: Double,
    var invoiceFee: Double,
    var settleFee: Double,
    var payFee: Double
) : BaseBean()
