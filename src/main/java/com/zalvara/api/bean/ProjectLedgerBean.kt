package com.zalvara.api.bean

/**
 * 项目台账列表
 * */
data class ProjectLedgerBean(
    var id: String?,
    /**项目名称*/
    var projectName: String?,
    /**项目状态*/
    var projectStatus: String?,
    /**项目台账合同数*/
    var projectContractCount: Int,
    /**项目设备数*/
    var projectMachineCount: Int,
    /**项目账单*/
    var projectBilling: Double,
    /**供应商账单*/
    var supplierBilling: Double,
    /**详细地址*/
    var projectAddress: String?,
    /**是否延期
     * */
    var lag: Int
)
