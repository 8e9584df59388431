/*
 * Callback the presenter uses to hand a loaded machine list to the screen.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.machine

import com.zalvara.api.bean.ContractCorrelationMachineBean

interface MachineCorrelationView {

    // 展示机械
    fun showMachines(machineList: MutableList<ContractCorrelationMachineBean>)
}
