/*
 * Lets the presenter hand a loaded ledger to the screen that shows it.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.machine

import com.zalvara.api.bean.MachineLedgerBaseBean

interface MachineLedgerView {
    fun showLedger(machineBaseBean: MachineLedgerBaseBean)
}
