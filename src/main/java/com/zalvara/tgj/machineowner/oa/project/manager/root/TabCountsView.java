/*
 * Receives machine and contract totals for display on the project tabs.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.root;

import com.zalvara.api.bean.ProjectMachineAndContractNumber;

interface TabCountsView {
  void showTabCounts(ProjectMachineAndContractNumber number);
}
