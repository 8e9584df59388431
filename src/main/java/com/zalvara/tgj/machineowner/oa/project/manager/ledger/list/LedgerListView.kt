/*
 * Screen callback that receives the loaded project ledger entries for display.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.list

import com.zalvara.api.bean.ProjectLedgerBean

interface LedgerListView {
    fun showLedgerList(ledgerList: List<ProjectLedgerBean?>)
}
