/*
 * Leaf menu node: only url is non-null, and it has no children list.
 */
package com.zalvara.api.bean

data class MachineMangerThirdMenuBean(
    var id:String?,
    var name:String?,
    var url:String,
    var icon:String?,
    var footMark:String?
):BaseBean()
