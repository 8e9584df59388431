/*
 * Holds a role's id and name, its supplierId and an Int currentRole as a BaseBean.
 */
package com.zalvara.api.bean

data class UserRoleBean(var roleId: String, var roleName: String, var supplierId: String, var currentRole: Int):BaseBean()
