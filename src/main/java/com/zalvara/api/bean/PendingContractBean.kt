package com.zalvara.api.bean

/**
 * <b> Approval</b>
 */
data class PendingContractBean(
    var contractId: String,
    var contractNo: String,
    var contractName: String,
    var state: String,
    var stateColor: String,
    var moneyType: String,
    var projectName: String,
    var contractType: String,
    var money: Double,
    var createByName: String,
    var createAt: String,
    var workflow: String,
) : BaseBean()
