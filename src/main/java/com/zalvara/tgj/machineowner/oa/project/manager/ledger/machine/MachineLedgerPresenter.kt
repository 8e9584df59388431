/*
 * Fetches the machine ledger through apiService and passes a non-null result to the attached view,
 * wrapping the request in the base class's loading indicator.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.machine

import com.zalvara.api.bean.MachineLedgerBaseBean
import com.zalvara.tgj.common.base.BasePresenter

class MachineLedgerPresenter : BasePresenter<MachineLedgerView>() {

    fun loadData() {
        view.showLoading()
        addSubscription(
            apiService.getMachineLedger().subscribe(
                subscribe<MachineLedgerBaseBean>({ machineBaseBean ->
                    onLoadSuccess(
                        machineBaseBean
                    )
                }, {
                    onLoadError()
                })
            )
        )
    }

    /**
     * A null result skips showLedger but still hides the loading indicator.
     */
    private fun onLoadSuccess(machineBaseBean: MachineLedgerBaseBean?) {
        if (machineBaseBean != null) {
            attachedView.showLedger(machineBaseBean)
        }
        view.hideLoading()
    }

    // Retries the request
    private fun onLoadError() {
        // BasePresenter calls this only after a renewed udid or login, and loadData shows loading
        // again; any other failure hides loading and shows its message there.
        loadData()
    }
}
