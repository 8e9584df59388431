/*
 * Carries one machine row; its status and rent codes each come with a display name and an RGB
 * string.
 */
package com.zalvara.api.bean

/**
 * Data-class equality, hashCode and copy cover only these constructor fields.
 */
data class ProjectMachineListBean(
    var id: String,
    var mid: String,
    var machineNo: String,
    var machineName: String,
    var machineSource: Int,
    var machineSourceName: String,
    var secondTypeName: String,
    var machineStatus: Int,
    var machineStatusName: String,
    var machineStatusRGB: String,
    var rentType:Int,
    var rentTypeRGB:String,
    var rentTypeName:String,
    var isControls:Int,
) : BaseBean()
