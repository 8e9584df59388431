/*
 * Holds one contract's full details: identity, type and state, pricing and amount, signing time,
 * settlement terms, remarks, attachments, project, and both sides' contacts. As a data class
 * extending BaseBean, equality, hashCode, copy and toString are generated from all constructor
 * properties, and every property is a var.
 */
package com.zalvara.api.bean

import java.util.ArrayList

/**
 * contractId, contractType, stateName, name, no, money, rate and settleDay are non-null and must
 * be supplied. The other text fields and attachmentList are nullable, so readers must handle them
 * being absent.
 */
data class ContractContentBean(var contractId: String,
                               var contractType: String,            //合同类型
                               var stateName: String,               //合同状态
                               var stateColor: String?,
                               var name: String,                    //合同名称
                               var no: String,                      //合同编号
                               var monetTypeName: String?,          //计价类型
                               var money: Double,                   //合同金额
                               var contractTime: String?,           //签署时间
                               var rate: Int,
                               var settleTypeName: String?,         //结算类型
                               var settleDay: Int,
                               var summary: String?,                //备注
                               var attachmentList: ArrayList<ContractAnnexBean>?, //合同附件
                               var customProjectName: String?,
                               var projectName: String?,            //项目名称
                               var projectAddress: String?,         //项目地址
                               var customPhone: String?,            //客户联系人电话
                               var customName: String?,             //客户联系人
                               var ownUidName: String?,             //我方联系人
                               var ownUidPhone: String?,            //我方联系人电话
                               var signTypeName: String?

) : BaseBean()
