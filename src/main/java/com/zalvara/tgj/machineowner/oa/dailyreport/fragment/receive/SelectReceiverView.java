package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.receive;

import com.zalvara.api.bean.StaffListBean;

import java.util.List;

/**
 * Callbacks the presenter uses to push staff, the checked count and the empty state to the
 * receiver-picking screen.
 */
public interface SelectReceiverView {
    void updateStaffList(List<StaffListBean> staffList);

    void updateConfirmCount(int size);

    void showLoadedStaff(List<StaffListBean> staffList);

    void showEmpty();
}
