/*
 * Callback through which MachineTypePresenter delivers the loaded parent machine types.
 */
package com.zalvara.tgj.customer.map.type;

import com.zalvara.api.bean.MachineParentType;

import java.util.List;

public interface MachineTypeView {
    void showMachineTypes(List<MachineParentType> machineParentTypes);
}
