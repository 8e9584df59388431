/*
 * Top level of a three-level menu tree, holding second-level entries as children.
 */
package com.zalvara.api.bean

data class MachineMangerMenuBean( //三个字段非空
    var id:String,
    var name:String,
    var children:MutableList<MachineMangerSecondMenuBean>
):BaseBean()
