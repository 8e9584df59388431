/*
 * The detail of one demand (tender): its organisation, contact, deadline, tender file and bid packages.
 */
package com.zalvara.api.bean

data class DemandDetailBean(
    var id: String? = null,
    var tenderName: String? = null,
    var tenderNo: String? = null,
    var tenderingOrganization: String? = null,
    var projectName: String? = null,
    var contacts: String? = null,
    var phone: String? = null,
    var registrationDeadline: String? = null,
    var tenderFileName: String = "",
    var tenderFileUrl: String = "",
    var bidPackageList: MutableList<DemandBidPackageListBean>? = null
) : BaseBean()
