/*
 * Callback the presenter uses to hand a loaded contract list to the screen.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.contract

import com.zalvara.api.bean.ContractCorrelationContractBean

interface ContractCorrelationView {
    // 展示合同
    fun showContracts(ledgerList: List<ContractCorrelationContractBean>)
}
