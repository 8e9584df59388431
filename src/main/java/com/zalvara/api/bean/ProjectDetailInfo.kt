/*
 * Carries one project's detail record: its name, numeric state, region, and the contacts of two
 * companies.
 */
package com.zalvara.api.bean

/**
 * All fields are mutable and non-null.
 */
data class ProjectDetailInfo(
  /** 项目名称 */
  var projectName: String,
  /** 状态 */
  var state: Int,
  /** 所在地区 */
  var address: String,
  /** 所属劳务公司联系人 */
  var companyContactName: String,
  /** 所属劳务公司联系电话 */
  var companyContactPhone: String,
  /** 所属工程公司联系人 */
  var ownContactName: String,
  /** 工程公司联系电话 */
  var ownContactPhone: String,
) : BaseBean()
