/*
 * View contract through which settlement rows are handed to the screen that displays them.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.settlement;

import com.zalvara.api.bean.ProjectSettlementListBean;

import java.util.List;

public interface SettlementView {
  void showSettlementList(List<ProjectSettlementListBean> items);
}
