/*
 * Loads the project ledger list and passes it to the attached view. loadLedgerList shows loading
 * and subscribes to the API call. A result with a non-null list goes to showLedgerList, and
 * loading is hidden whether or not the list was present. After a renewed udid or login the whole
 * load runs again from the start.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.list

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.ProjectLedgerBean
import com.zalvara.tgj.common.base.BasePresenter

class LedgerListPresenter : BasePresenter<LedgerListView?>() {


    fun loadLedgerList() {
        view.showLoading()
        addSubscription(
            apiService.getProjectLedgers().subscribe(
                subscribe({ list: BaseList<ProjectLedgerBean?> ->
                    handleListResult(list)
                }, {
                    retryLoad()
                })
            )
        )
    }


    private fun handleListResult(list: BaseList<ProjectLedgerBean?>) {
        if (list.list != null) {
            attachedView?.showLedgerList(list.list)
        }
        view.hideLoading()
    }

    private fun retryLoad() {
        loadLedgerList()
    }
}
