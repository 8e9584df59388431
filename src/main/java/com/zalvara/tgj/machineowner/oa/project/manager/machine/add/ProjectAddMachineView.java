/*
 * Callbacks through which the add-machine presenter delivers machine sources, a machine list or an
 * empty state to the screen.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.add;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.ProjectOutMachineBean;

import java.util.List;

public interface ProjectAddMachineView {
    void showSourceOptions(List<PopupSelectInfoBean> data);

    void showEmpty();

    void showMachines(List<ProjectOutMachineBean> result);
}
