/*
 * Callbacks through which SearchMachinePresenter passes search results, or their absence, to
 * ProjectAddSearchMachineActivity.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.search;

import com.zalvara.api.bean.ProjectOutMachineBean;

import java.util.List;

public interface SearchMachineView {
    void showEmpty();
    void showMachines(List<ProjectOutMachineBean> machines);
}
