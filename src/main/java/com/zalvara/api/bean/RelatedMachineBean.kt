package com.zalvara.api.bean

/**
 * 选择带入机械对象
 */
data class RelatedMachineBean(
    var projectMid: String?,// 机械租赁合同申请中间表id
    var mid: String?, //  机械id
    var secondTypeName: String?,//  二级类型名称
    var machineNo: String?,//  机械编号
    var machineName: String?,//  机械名称
    var machineStatusName: String?, //  机械状态
    var machineStatusColor: String?, //  机械状态 颜色
    var machineSourceName: String?, //  机械来源名称
    var rentTypeName: String?,// 租用/自有/停租
    var rentTypeColor: String?,// 租用/自有/停租 颜色
    var leaseDay: Double?// 租赁时长
) : BaseBean()
