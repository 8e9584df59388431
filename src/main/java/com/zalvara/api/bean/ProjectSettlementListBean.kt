/*
 * Holds settlement totals for one contract, with the fees as Double and a moneyType code.
 */
package com.zalvara.api.bean

data class ProjectSettlementListBean(
    var contractName: String,
    var machineCount: Int,
    var totalSettleFee: Double,
    var totalInvoiceFee: Double,
    var totalPayFee: Double,
    var residueSettleFee: Double,
    var moneyType: Int,
) : BaseBean()
