/*
 * Callbacks DevicesPresenter uses to push device data, prompts and messages back to the screen.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.devices;

import com.zalvara.api.bean.AttendanceDeviceBean;

public interface DevicesView {
    void showDeviceInfo(AttendanceDeviceBean attendanceDeviceBean);

    void showNoDevice();

    void promptSwitchDevice();

    void showToast(String msg);

    void showPendingNotice();
}
