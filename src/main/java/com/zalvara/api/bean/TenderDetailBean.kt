/*
 * Mutable data holder for one tender's details, where deadline and publicity dates are kept as
 * plain strings.
 */
package com.zalvara.api.bean

data class TenderDetailBean(
    var id:String,
    var tenderName:String,
    var tenderingOrganization:String,
    var projectName:String,
    var registrationDeadline:String,
    var contacts:String,
    var phone:String,
    var publicityDate:String,
    var bidPackageName:String,
    var publicityBidPackageDetail:List<TenderPackageDetail>
):BaseBean()
