/*
 * Groups one bid package with its machine lines.
 */
package com.zalvara.api.bean

data class DemandBidPackageListBean (
    var id:String,//标包id
    var bidPackageName:String, //标包名称
    var machineNeed:Int,            //设备需求数量
    var bidMachineList:MutableList<DemandBidMachineListBean>?   //设备列表

) : BaseBean()
