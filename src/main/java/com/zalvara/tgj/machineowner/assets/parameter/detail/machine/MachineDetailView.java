/*
 * Receives loaded machine details, which MachineDetailPresenter never passes as null.
 */
package com.zalvara.tgj.machineowner.assets.parameter.detail.machine;

import com.zalvara.api.bean.ParamMachineDetailBean;

public interface MachineDetailView {
    void showMachineDetail(ParamMachineDetailBean paramMachineDetailBean);
}
