/*
 * Mutable data holder for one bid package and its contact, money and status fields.
 */
package com.zalvara.api.bean

data class TenderBidPackageListBean(
    var id:String,
    var bidPackageName:String,
    var status:Int,
    var contacts:String,
    var phone:String,
    var money:Double,
    var machineNeed:Int,
    var bidMachineList:List<TenderBidMachineListBean>?
):BaseBean()
