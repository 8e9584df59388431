/*
 * Mutable data holder for one machine row of a bid package, carrying count, lease terms and price
 * figures.
 */
package com.zalvara.api.bean

data class TenderBidMachineListBean (
    var id:String,
    var machineTypeName:String,
    var standard:String,
    var count:Int,
    var leaseTypeName:String,
    var leaseTypeColor:String,
    var leaseTypeUnit:String,
    var predictLease:Int,
    var predictPrice:Double,
    var totalPrice:Double,
    var totalPriceNoTax:Double
):BaseBean()
