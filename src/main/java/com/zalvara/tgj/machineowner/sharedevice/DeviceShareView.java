/*
 * Callback through which the presenter hands a loaded page of machines to its screen.
 */
package com.zalvara.tgj.machineowner.sharedevice;

import com.zalvara.api.bean.MachineInfo;

import java.util.List;

interface DeviceShareView {

    void showMachines(List<MachineInfo> list);
}
