/*
 * Middle menu node: url and icon are required, while footMark and children may be null.
 */
package com.zalvara.api.bean

data class MachineMangerSecondMenuBean(
    var id:String,
    var name:String,
    var url:String,
    var icon:String,
    var footMark:String?,
    var children:MutableList<MachineMangerThirdMenuBean>?
):BaseBean()
