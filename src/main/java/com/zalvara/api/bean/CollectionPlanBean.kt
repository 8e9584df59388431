/*
 * Payment-collection plan row tied to a contract; every field is non-null, unlike the other beans.
 */
package com.zalvara.api.bean

data class CollectionPlanBean(
    var id:String,//计划id
    var contractId:String,//合同id
    var receivePercent:Double,//应收款占比
    var startDate:String,//开始时间
    var planIntoDate:String,//计划回款日期
    var planMoney:Double,//计划回款金额
    var moneyTypeName:String //款项类型
):BaseBean()
