/*
 * Holds an integer image reference and a permission's name and description, as a BaseBean.
 */
package com.zalvara.api.bean

data class PermissionMoreDes(
    var imgRes: Int,
    var permissionName: String,
    var permissionDes: String
) : BaseBean()
