/*
 * Fetches the person lists for the selection popups and the paged contract lists from apiService,
 * then hands each result to the matching ApproveContractView callback. Every method follows the
 * same path: it shows loading, subscribes to one request registered through addSubscription, hides
 * loading when the result arrives, skips the callback when the result or its list is null, and
 * retries by calling itself again with the same arguments. The presenter keeps no state between
 * calls, so each request stands on its own.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove

import com.zalvara.api.bean.BaseList
import com.zalvara.api.bean.PendingContractRootBean
import com.zalvara.api.bean.PopupSelectInfoBean
import com.zalvara.tgj.common.base.BasePresenter

class ApproveContractPresenter :
    BasePresenter<ApproveContractView>(),
    ApproveContractQuery {


    /**
     * 加载抄送人列表
     * */
    fun loadCarbonCopyList() {
        // hideLoading runs in onNext before the null check, so a null body still clears the
        // indicator.
        view.showLoading()
        // getPopupSelectAll feeds the carbon-copy picker, and onRetry repeats this whole method,
        // including showLoading.
        addSubscription(apiService.getPopupSelectAll()
            .subscribe(subscribeLoading<BaseList<PopupSelectInfoBean>>(true, { list ->
                view.hideLoading()
                if ((list != null) && (list.list != null)) {
                    // The cast needs the bean's list to be an ArrayList; the view receives that
                    // same list object, not a copy.
                    attachedView.onCarbonCopyListLoaded(list.list as ArrayList<PopupSelectInfoBean>)
                }
            }, {
                loadCarbonCopyList()
            })))
    }


    /**
     * 加载审批人列表
     * */
    fun loadProcessList() {
        view.showLoading()
        // Same flow as loadCarbonCopyList, but getPopupSelectSixth feeds the approver picker
        // through onProcessListLoaded.
        addSubscription(apiService.getPopupSelectSixth()
            .subscribe(subscribeLoading<BaseList<PopupSelectInfoBean>>(true, { list ->
                view.hideLoading()
                if ((list != null) && (list.list != null)) {
                    attachedView.onProcessListLoaded(list.list as ArrayList<PopupSelectInfoBean>)
                }
            }, {
                loadProcessList()
            })))
    }


    /**
     * 获取待我审批合同列表
     * */
    override fun getPendingApproveContractList(
        contractCode: String?,
        startTime: String?,
        endTime: String?,
        type: Int?,
        currentPage: Int,
        pageSize: Int
    ) {
        // type is required here: a null value makes the !! below throw NullPointerException before
        // any request is sent.
        view.showLoading()
        addSubscription(apiService.getPendingContractsByDate(
            contractCode,
            startTime,
            endTime,
            currentPage,
            pageSize,
            type!!
        ).subscribe(
            subscribeLoading<PendingContractRootBean>(true,
                { pendingContractRootBean ->
                    view.hideLoading()
                    if (pendingContractRootBean != null) {
                        // A null page leaves the view untouched, because the loading indicator was
                        // already hidden above.
                        attachedView.onPendingContractLoaded(pendingContractRootBean)
                    }
                },
                {
                    getPendingApproveContractList(
                        contractCode,
                        startTime,
                        endTime,
                        type,
                        currentPage,
                        pageSize
                    )
                }
            )))
    }


    /**
     * 获取抄送给我的合同列表
     * */
    override fun getCarbonCopyApproveContractList(
        contractCode: String?,
        startTime: String?,
        endTime: String?,
        type: Int?,
        currentPage: Int,
        pageSize: Int
    ) {
        view.showLoading()
        // Same flow as the pending list, but getPendingContractsAlt backs the copied-to-me list
        // and the page goes to onCarbonCopyContractLoaded; type is required here too.
        addSubscription(apiService.getPendingContractsAlt(
            contractCode,
            startTime,
            endTime,
            type!!,
            currentPage,
            pageSize
        ).subscribe(
            subscribeLoading<PendingContractRootBean>(true,
                { pendingContractRootBean ->
                    view.hideLoading()
                    if (pendingContractRootBean != null) {
                        attachedView.onCarbonCopyContractLoaded(pendingContractRootBean)
                    }
                },
                {
                    getCarbonCopyApproveContractList(
                        contractCode,
                        startTime,
                        endTime,
                        type,
                        currentPage,
                        pageSize)
                }
            )))
    }



    /**
     * 获取我审批的合同列表
     * */
    override fun getProcessApproveContractList(
        contractCode: String?,
        startTime: String?,
        endTime: String?,
        type: Int?,
        currentPage: Int,
        pageSize: Int
    ) {
        view.showLoading()
        addSubscription(apiService.getPendingContractsByParams(
            contractCode,
            startTime,
            endTime,
            type!!,
            currentPage,
            pageSize
        ).subscribe(
            subscribeLoading<PendingContractRootBean>(true,
                { pendingContractRootBean ->
                    view.hideLoading()
                    if (pendingContractRootBean != null) {
                        attachedView.onProcessContractLoaded(pendingContractRootBean)
                    }
                },
                {
                    getProcessApproveContractList(
                        contractCode,
                        startTime,
                        endTime,
                        type,
                        currentPage,
                        pageSize)
                }
            )))
    }


    /**
     * 获取全员（第三级）列表
     * */
    fun loadApproverList(){
        // Loads the full third-level staff list for the approver picker, using the same load,
        // null-check and self-retry flow as the other list loaders.
        view.showLoading()
        addSubscription(apiService.getPopupSelectThird()
            .subscribe(subscribeLoading<BaseList<PopupSelectInfoBean>>(true, { list ->
                view.hideLoading()
                if ((list != null) && (list.list != null)) {
                    attachedView.onApproverListLoaded(list.list as ArrayList<PopupSelectInfoBean>)
                }
            }, {
                loadApproverList()
            })))
    }

}
