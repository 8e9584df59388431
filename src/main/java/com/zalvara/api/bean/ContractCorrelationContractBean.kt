/*
 * Summarises a related contract: its number, pricing type, amount, state with display name and
 * colour, settled amount and project. The numeric fields are non-null and the text fields are
 * nullable.
 */
package com.zalvara.api.bean

data class ContractCorrelationContractBean(
        var contractId: String?,
        var contractNo: String?,
        var moneyType: Int,             //计价类型
        var moneyTypeName: String?,
        var money: Double,              //合同金额
        var state: Int,                 //合同状态
        var stateName: String?,
        var stateColor: String?,
        var settleFee:Double,           //合同结算额
        var projectName:String?
)
