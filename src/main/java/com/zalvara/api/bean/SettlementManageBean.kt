/*
 * Holds settlement statistics: overall income, payment, invoice and received totals, counts of
 * projects, contracts, machines and suppliers, and per-contract payment and collection lists with
 * their maximum amounts.
 */
package com.zalvara.api.bean

/**
 * Every property is non-nullable and has no default, so each must be supplied at construction.
 */
data class SettlementManageBean(
    var inFee: Double, //  总收款合计
    var outFee: Double,//  总付款合计
    var invoiceFee: Double,  //  总开具发票合计
    var payFee: Double,  //  总到账款合计
    var projectCount: Int, //  项目数量
    var contractCount: Int, //  合同数量
    var machineCount: Int, //  使用机械数量
    var supplierCount:Int,  //  供应商数量
    var isValue: Int, //是否有值判定字段
    var paymentMax: Double, //  合同实际付款金额最大值
    var collectionMax: Double,//  合同实际收款金额最大值
    var paymentList: List<PaymentContractStatistics>,  //  合同付款情况统计项目集合
    var collectionList: List<ReceiptContractStatistics> // 合同收款情况统计项目集合

): BaseBean()
