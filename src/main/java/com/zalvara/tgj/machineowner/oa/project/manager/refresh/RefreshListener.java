/*
 * Callback contract letting a child screen ask its host to reload data.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.refresh;

public interface RefreshListener {
  void onRefresh();
}
