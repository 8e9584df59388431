/*
 * Carries one machine entry, including its machineCode and address, with every field mutable.
 */
package com.zalvara.api.bean

/**
 * Has no id or rent fields, unlike ProjectMachineListBean.
 */
data class ProjectOutMachineBean(
    var mid: String,
    var machineNo: String,
    var machineName: String,
    var machineSource: Int,
    var machineSourceName: String,
    var secondTypeName:String,
    var machineStatus:Int,
    var machineStatusName:String,
    var machineStatusRGB:String,
    var machineCode:String,
    var address:String,
) : BaseBean()
