package com.zalvara.tgj.machineowner.oa.contract.myapprove

interface ApproveContractQuery {
    /**
     * 获取待我审批合同列表
     * */
    fun getPendingApproveContractList(
        contractCode: String?,
        startTime: String?,
        endTime: String?,
        type: Int?/*合同类型*/,
        currentPage: Int,
        pageSize: Int = 20
    )

    /**
     * 获取抄送给我的合同列表
     * */
    fun getCarbonCopyApproveContractList(
        contractCode: String?,
        startTime: String?,
        endTime: String?,
        type: Int?/*合同类型*/,
        currentPage: Int,
        pageSize: Int = 20
    )

    /**
     * 获取我审批的合同列表
     * */
    fun getProcessApproveContractList(
        contractCode: String?,
        startTime: String?,
        endTime: String?,
        type: Int?/*合同类型*/,
        currentPage: Int,
        pageSize: Int = 20
    )
}
