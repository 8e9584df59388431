/*
 * Carries a project's site equipment count and contract count as integers.
 */
package com.zalvara.api.bean

data class ProjectMachineAndContractNumber(
  /** 项目工地机械设备的数量 */
  var machineCount: Int,
  /** 项目合同的数量 */
  var contractCount: Int,
) :BaseBean()
