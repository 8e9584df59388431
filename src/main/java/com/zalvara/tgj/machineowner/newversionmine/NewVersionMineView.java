/*
 * Callbacks the presenter uses to drive the mine screen: the menu list or its failure state,
 * attendance navigation, network errors, and storing freshly fetched user info.
 */
package com.zalvara.tgj.machineowner.newversionmine;

import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.MachineMangerMenuBean;
import com.zalvara.api.bean.UserInfo;

import java.util.List;

interface NewVersionMineView {
    void navigateToAttendancePunch();

    void saveUserInfo(UserInfo userInfo);

    void showAttendanceRecord(AttendanceBean attendanceBean);

    void showMenuLoadFailed();

    void showMenus(List<MachineMangerMenuBean> list);

    void showNetworkError();
}
