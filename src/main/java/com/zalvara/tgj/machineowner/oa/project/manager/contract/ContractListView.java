/*
 * Callback through which the contract presenter hands a loaded contract list to its screen.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.contract;

import com.zalvara.api.bean.ProjectContractListBean;

import java.util.List;

public interface ContractListView {
    void showContracts(List<ProjectContractListBean> contracts);
}
