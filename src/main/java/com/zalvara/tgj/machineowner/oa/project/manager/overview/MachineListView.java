/*
 * Callbacks that MachineListFragment implements so that its presenter can deliver list data, rent
 * types, an uploaded image url and the outcome of each machine action.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.overview;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.ProjectMachineListBean;

import java.util.List;

public interface MachineListView {
    void showMachineList(List<ProjectMachineListBean> machines);
    void showRentTypes(List<AssetTypeOrStatusBean> rentTypes);
    void showAddSuccess();
    void showStopSuccess();
    void showDeleteSuccess();
    void showStopPhoto(String url);
    void showExitSuccess();
    void showEnterSuccess();
    void showStartSuccess();
    void showDeleteFailed();
}
