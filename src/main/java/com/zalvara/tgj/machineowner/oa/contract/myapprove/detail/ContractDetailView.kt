/*
 * Callback through which the presenter reports a completed approval to the screen.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail

interface ContractDetailView {
    fun onOperationSuccess()
}
