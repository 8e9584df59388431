/*
 * One demand (tender) row of the demand list, with its deadlines, charge and states.
 */
package com.zalvara.api.bean

data class DemandListBean(
    var id: String? = null,
    var tenderName: String? = null,
    var tenderNo: String? = null,
    var tenderingOrganization: String? = null,
    var registrationDeadline: String? = null,
    var bidDeadline: String? = null,
    var operateTime: String? = null,
    var charge: Int? = null,
    var demandStatus: Int? = null,
    var registrationNeed: Int? = null,
    var status: Int? = null
) : BaseBean()
