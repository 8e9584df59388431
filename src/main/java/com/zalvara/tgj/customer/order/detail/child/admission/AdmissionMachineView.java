/*
 * Callback the presenter uses to hand the loaded machine list to the screen.
 */
package com.zalvara.tgj.customer.order.detail.child.admission;

import com.zalvara.api.bean.AdmissionMachineBean;

import java.util.List;

public interface AdmissionMachineView {
    void showAdmissionMachines(List<AdmissionMachineBean> machineList);

}
