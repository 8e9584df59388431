package com.zalvara.api.bean

/**
 * <b> Contract list</b>
 */
data class ProjectContractListBean(
    var id: String,
    var name: String,
    var moneyType: Int,
    var perform: String,
    var state: String,
    var money: Double,
    var settleMoney: Double
) : BaseBean()
