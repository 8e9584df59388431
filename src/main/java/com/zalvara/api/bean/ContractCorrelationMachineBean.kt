/*
 * Holds one machine linked to a contract's project, pairing raw codes with display names. Only
 * projectMid, rentType and workDay can never be null.
 */
package com.zalvara.api.bean

data class ContractCorrelationMachineBean(
    var projectMid:String,
    var mid:String?,
    var machineNo:String?,
    var secondTypeName:String?,
    var machineSource:String?,
    var machineSourceName:String?,
    var rentType:Int,
    var rentTypeName:String?,
    var machineStatus:String?,
    var machineStatusName:String?,
    var enableDate:String?,
    var workDay:Int,
    var machineAddress:String?,
)
