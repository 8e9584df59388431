/*
 * Holds one project list entry: its id, name and sort-display flag.
 */
package com.zalvara.api.bean

data class ProjectListBean(
  /** 项目id */
  var id: String,
  /** 项目名称 */
  var projectName: String,
  /** 是否显示排序  1 显示  0 不显示 */
  var isControls: Int,
) : BaseBean()
