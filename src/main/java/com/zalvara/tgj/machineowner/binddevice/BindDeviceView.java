package com.zalvara.tgj.machineowner.binddevice;

import com.zalvara.api.bean.MachineInfo;

import java.util.List;

/**
 * 绑定设备列表界面
 */
interface BindDeviceView {

    /**
     * 显示设备列表
     */
    void showMachines(List<MachineInfo> machines);

    /**
     * 解绑成功
     */
    void onUnbindSuccess();

    /**
     * 绑定成功
     */
    void onBindSuccess();
}
