/*
 * Callbacks the staff list presenter uses to report a list, an empty result or a completed
 * removal.
 */
package com.zalvara.tgj.customer.authentication.stafflist;

import com.zalvara.api.bean.StaffListBean;

import java.util.List;

public interface StaffListView {
    void showStaffList(List<StaffListBean> staffList);

    void showEmptyState();

    void onRemoveSuccess();
}
