package com.zalvara.api.bean

import java.util.ArrayList

/**审批进程*/
data class ApprovalPrecessBean (
    var workFlowId:String?,
    var workFlowUid:String?,
    var workFlowUidName:String?,
    var avatar:String?,
    var checkResult:String?,
    var checkRemark:String?,//    String 审核备注
    var checkTime:String?,//    String 操作时间
    var workFlow:String?,//    String 审批流程
    var attachmentList:ArrayList<ContractAnnexBean>?,//List<ContractAnnexBean> 附件
    var approvalOperationType:Int //    Integer 是否为经办人
):BaseBean()
