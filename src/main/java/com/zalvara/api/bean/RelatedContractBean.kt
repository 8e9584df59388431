package com.zalvara.api.bean

// 科目关联的合同界面的合同 列表
data class RelatedContractBean(
    var contractId: String,
    var contractNo: String,
    var contractName: String,
    var stateName: String,//状态名称
    var stateColor: String,//状态色号
    var moneyType: Int,//金额类型
    var moneyTypeName: String,//金额类型名称
    var projectName: String, //项目
    var contractTypeName: String,// 类型名称
    var money: Double,//金额
    var createByName: String,//创建人
    var createAt: String, //创建时间
) : BaseBean()
