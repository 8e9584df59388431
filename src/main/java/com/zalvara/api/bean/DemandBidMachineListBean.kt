/*
 * Holds one machine line of a bid package. Every field is non-null, so each entry always carries
 * its type, count, lease terms and expected price.
 */
package com.zalvara.api.bean

data class DemandBidMachineListBean(
    var id:String,
    var machineTypeName:String,//设备类型名称
    var standard:String,    //规格
    var count:Int,          //设备数量
    var leaseTypeName:String,//租赁模式名称
    var leaseTypeColor:String,//租赁模式颜色
    var leaseTypeUnit:String,//单位
    var predictLease:Int,   //预计租赁时间
    var predictPrice:Double,//预计单价
) : BaseBean()
