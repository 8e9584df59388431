/*
 * Callbacks the presenter makes on its view after loading details or cancelling review.
 */
package com.zalvara.tgj.machineowner.admin.examinedetail;

import com.zalvara.api.bean.MachineInfo;

interface ExamineDetailView {
    void showMachineInfo(MachineInfo machineInfo);
    void onCancelSuccess();
}
