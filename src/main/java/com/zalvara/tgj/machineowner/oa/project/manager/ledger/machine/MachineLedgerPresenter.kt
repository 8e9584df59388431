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
        // Each failure calls loadData again with no counter or delay, which shows loading again;
        // the indicator is hidden only after a success.
        loadData()
    }
}
