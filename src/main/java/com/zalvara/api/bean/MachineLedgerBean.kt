/*
 * Holds one machine ledger row, in which every field is a nullable string.
 */
package com.zalvara.api.bean

data class MachineLedgerBean(
    var mid:String?,
    var machineNo:String?,
    var secondTypeName:String?,
    var machineSource:String?,
    var restStatus:String?,
    var restDate:String?,
    var address:String?,
    var projectName:String?
)
