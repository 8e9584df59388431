/*
 * Pairs an idle count with a nullable list of ledger machine entries.
 */
package com.zalvara.api.bean

data class MachineLedgerBaseBean(
    //空闲设备数量
    var idle:String?,
    var machineLedgerMachineList:MutableList<MachineLedgerBean>?
)
