/*
 * Loads approval-status options and pages of submitted contracts from apiService and passes them
 * to the view. Each load calls view.showLoading first and view.hideLoading only on success. On
 * failure the same load starts again with identical arguments, showing loading once more.
 */
package com.zalvara.tgj.machineowner.oa.contract.submitted

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.PendingContractRootBean
import com.zalvara.api.bean.PopupSelectInfoBean
import com.zalvara.tgj.common.base.BasePresenter

class SubmittedContractPresenter : BasePresenter<SubmittedContractView>(){

    /**
     * 获取所有可用的筛选审批状态
     */
    fun loadApprovalStatus() {
        view.showLoading()
        val observable = apiService.getApprovalStatusList()
        val subscription = observable
            .subscribe(
                subscribeLoading(
                    true,
                    { result: BaseList<*>? -> onApprovalStatusLoaded(result) },
                    { onApprovalStatusException() })
            )
        addSubscription(subscription)
    }

    /**
     * 加载合同列表
     */
    fun loadContracts(approvalStatus: String, pageNumber: Int, pageSize: Int) {
        view.showLoading()
        // approvalStatus is sent exactly as received, including the empty string the screen passes
        // when no filter is chosen.
        val observable = apiService.getSubmittedContractList(approvalStatus, pageNumber, pageSize)
        val subscription = observable
            .subscribe(subscribeLoading(
                true,
                { result: PendingContractRootBean? -> onContractsLoaded(result) },
                { onContractsException(approvalStatus, pageNumber, pageSize) })
            )
        addSubscription(subscription)
    }



    /**
     * 处理加载审批状态成功的结果
     */
    private fun onApprovalStatusLoaded(result: BaseList<*>?) {
        view.hideLoading()
        val approvalStatusList = result?.list
        if (approvalStatusList != null) {
            // A null result or list hides the loading state and shows nothing else; the cast
            // throws ClassCastException unless the list is an ArrayList.
            attachedView.showApprovalStatusOptions(approvalStatusList as ArrayList<PopupSelectInfoBean>)
        }
    }


    /**
     * 处理加载审批状态异常：重新加载
     */
    private fun onApprovalStatusException() {
        loadApprovalStatus()
    }

    /**
     * 处理加载合同列表成功的结果
     */
    private fun onContractsLoaded(result: PendingContractRootBean?) {
        view.hideLoading()

        // A null result is dropped without notifying the view, so the screen keeps its current
        // rows.
        if (result != null) {
            attachedView.showPendingContracts(result)
        }
    }

    /**
     * 处理加载合同异常：重新加载
     */
    private fun onContractsException(approvalStatus: String, pageNumber: Int, pageSize: Int) {
        // Retries with the same page number, so a failed load-more repeats that page rather than
        // moving to the next one.
        loadContracts(approvalStatus, pageNumber, pageSize)
    }
}
