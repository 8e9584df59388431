/*
 * Data record extending BaseBean for one tender's details, in which only the bid package list is
 * nullable.
 */
package com.zalvara.api.bean

data class MyTenderDetailBean(
    var id: String,
    var status: Int,
    var tenderNo: String,
    var tenderName: String,
    var tenderingOrganization: String, //招标组织
    var projectName: String, //项目名称
    var registrationDeadline: String,
    var bidDeadline: String,  //投标截止时间
    var charge: Int,
    var contacts: String,
    var phone: String,
    var tenderFileName: String,
    var tenderFileUrl:String,
    var bidPackageList: MutableList<TenderBidPackageListBean>?
):BaseBean()
