/*
 * Attachment name and server URL, both nullable, listed by approval records.
 */
package com.zalvara.api.bean

data class ContractAnnexBean(
    var attachmentName:String?,//String 附件名
    var attachmentUrl:String?,//String 服务器访问路径
):BaseBean()
