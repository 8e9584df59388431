/*
 * Shows the contracts the user has submitted as a paged list, optionally filtered by approval
 * status. Pull-to-refresh, retry from the empty layout and choosing a status all restart at page 1
 * with the adapter cleared, while load-more increments pageNumber. Every path calls
 * SubmittedContractPresenter.loadContracts with selectedStatus, or an empty string when none is
 * set, and a page size of 20. Results return through showPendingContracts, which appends rows and
 * compares the total page count with pageNumber. Status options arrive in
 * showApprovalStatusOptions and are shown through SelectPopupHelper.
 */
package com.zalvara.tgj.machineowner.oa.contract.submitted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zalvara.api.bean.PendingContractRootBean
import com.zalvara.api.bean.PopupSelectInfoBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.SubmittedContractBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.view.EmptyOrErrorLayout
import com.zalvara.tgj.machineowner.oa.contract.myapprove.SelectPopupHelper
import com.zalvara.tgj.machineowner.oa.contract.myapprove.pendingcontract.ContractAdapter
import com.zalvara.tgj.machineowner.oa.contract.myapprove.search.ContractApprovalSearchActivity

//我提交的页面
class SubmittedContractActivity:BaseMvpActivity<SubmittedContractPresenter>(),SubmittedContractView {

    /**
     * Assigned in initData; the listeners and view callbacks all use it, so none of them may run
     * before it is set.
     */
    lateinit var binding:SubmittedContractBinding
    // 列表布局管理器
    private lateinit var layoutManager: LinearLayoutManager
    // Adapter和页码信息
    private lateinit var adapter: ContractAdapter
    /**
     * One-based page index sent to the server; refresh, retry and a new status choice reset it to
     * 1, and load-more increments it.
     */
    private var pageNumber: Int = 1
    /**
     * Passed unchanged to ContractAdapter in initRecyclerView.
     */
    private var adapterType :Int = 3
    //当前选中的审批状态内容
    private var selectedStatus: String? = null
    //传给筛选弹窗的初始审批状态
    private var initialStatus: String? = null
    //状态筛选PopupWindow
    private var statusPopup: PopupWindow? = null

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SubmittedContractActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViews() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = SubmittedContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 返回按钮点击事件
        binding.imgBackBtn.setOnClickListener {
            onBackClicked(it)
        }
        // 重试点击事件
        binding.emptyOrErrorLayout.root.setOnClickListener {
            onResetClicked(it)
        }
        //去搜索按钮的点击事件
        binding.imgSearch.setOnClickListener(object : SafeClickListener() {
            // Passes 2 as joinPageType, so searches started from here carry that value instead of
            // the default 1.
            override fun onSafeClick(view: View) {
                //去搜索
                ContractApprovalSearchActivity.launch(this@SubmittedContractActivity, 2)
            }
        })
        //初始化列表页
        initRecyclerView()
        //审批状态筛选
        binding.tvApprovalStatus.setOnClickListener { v->
            onStatusFilterClicked(v)
        }

    }
    // 初始化下拉刷新和上拉加载
    private fun initRecyclerView() {
        // Must run before any load, because the view callbacks append to adapter, a lateinit that
        // is assigned here.
        layoutManager = LinearLayoutManager(this)
        binding.rvContractList.layoutManager = layoutManager // 设置布局管理器
        adapter = ContractAdapter(this,adapterType)
        binding.rvContractList.adapter = adapter // 设置适配器

        // 初始关闭加载更多
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setEnableRefresh(true)
        // 设置下拉刷新Listener
        binding.smartRefresh.setOnRefreshListener { refresh -> onRefresh(refresh) }
        // 设置上拉加载更多Listener
        binding.smartRefresh.setOnLoadMoreListener { refresh -> onLoadMore(refresh) }
    }

    private fun onRefresh(refresh: RefreshLayout) {
        // 刷新页面，当前页设置为第一页
        pageNumber = 1
        adapter.clear()
        if (statusPopup != null && statusPopup!!.isShowing) {
            statusPopup!!.dismiss()
        }
        // A null selectedStatus, meaning no filter, is sent as an empty string.
        presenter.loadContracts(selectedStatus ?: "", pageNumber, 20)
        refresh.finishRefresh()
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        // Example: after page 1 is shown, load-more requests page 2 with the same status and size
        // 20; the adapter is not cleared, so page 2 is appended.
        pageNumber++
        if (statusPopup != null && statusPopup!!.isShowing) {
            statusPopup!!.dismiss()
        }
        presenter.loadContracts(selectedStatus ?: "", pageNumber, 20)
        refresh.finishLoadMore()
    }
    // 返回按钮
    private fun onBackClicked(view: View) {
        finish()
    }
    // 重试事件
    private fun onResetClicked(v: View) {
        // Tapping the empty or error layout reloads page 1 with the current filter, the same as a
        // refresh but without any refresh-layout calls.
        pageNumber = 1
        adapter.clear()
        if (statusPopup != null && statusPopup!!.isShowing) {
            statusPopup!!.dismiss()
        }
        presenter.loadContracts(selectedStatus ?: "", pageNumber, 20)
    }
    // 点击审批状态弹窗
    private fun onStatusFilterClicked(v: View) {
        // 判断状态筛选弹窗是否展示中
        if (statusPopup != null && statusPopup!!.isShowing) {
            statusPopup!!.dismiss()
        }
        // Nothing is shown here; the popup opens only when the status list arrives in
        // showApprovalStatusOptions.
        presenter.loadApprovalStatus()
    }

    override fun createPresenter(): SubmittedContractPresenter {
        return SubmittedContractPresenter()
    }

    override fun showPendingContracts(result: PendingContractRootBean?) {
        val contracts = result?.list
        // A non-null but empty list shows the empty layout, hides the list and returns before the
        // adapter or the refresh layout is touched.
        if (contracts != null && contracts.isEmpty()) {
            // 显示数据为空
            showEmptyState()
            binding.rvContractList!!.visibility = View.GONE
            return
        }

        // 设置加载更多
        if (result?.pages!! <= pageNumber) {
            // Reached when pages is no greater than pageNumber, e.g. pages 3 at pageNumber 3; at
            // pageNumber 2, 3 exceeds 2 and z(true) runs instead.
            binding!!.smartRefresh.setEnableLoadMore(false)
        } else {
            binding!!.smartRefresh.setEnableLoadMore(true)
        }

        // 显示列表
        binding!!.rvContractList.visibility = View.VISIBLE
        binding!!.emptyOrErrorLayout.root.visibility = View.GONE
        // Rows are appended, not replaced; the paths that restart at page 1 clear the adapter
        // first.
        adapter!!.appendContracts(result?.list)
    }

    override fun showApprovalStatusOptions(approvalStatusList: ArrayList<PopupSelectInfoBean>) {
        val toolbarHeight = binding!!.appBarLayout.height
        // The list passes through SelectPopupHelper.addFirstLineItem with the same title before it
        // is shown.
        SelectPopupHelper.addFirstLineItem("审批状态",approvalStatusList)
        // 展示弹窗
        SelectPopupHelper.showPopup(
            this,
            statusPopup,
            selectedStatus,
            approvalStatusList,
            binding!!.tvApprovalStatus,
            "审批状态",
            initialStatus,
            isFinishing,
            toolbarHeight,
            binding!!.appBarLayout,
            object : SelectPopupHelper.SelectCallback {
                override fun callback(selectedValue: String?) {
                    // 状态筛选回调
                    selectedStatus = selectedValue
                    // Any status chosen from this popup is loaded starting from page 1.
                    pageNumber = 1
                    adapter.clear()
                    presenter.loadContracts(selectedStatus?:"", pageNumber, 20)
                }
            }
        )
    }

    override fun hideEmptyLayout(emptyView: EmptyOrErrorLayout) {
        emptyView.visibility = View.GONE
    }

    // 展示无数据布局
    fun showEmptyState() {
        binding!!.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data)
        binding!!.emptyOrErrorLayout.tipView.setText("暂无数据")

        binding!!.emptyOrErrorLayout.root.visibility = View.VISIBLE
    }


    override fun onDestroy() {
        // Both the popup field and the helper's popup are dismissed before super.onDestroy, so
        // neither stays attached to the closing window.
        if (statusPopup != null) {
            statusPopup!!.dismiss()
            statusPopup =null
        }
        SelectPopupHelper.dismissPopup()
        super.onDestroy()
    }

    /**
     * Network failure and server error both replace the list with the empty layout's no-data image
     * and text.
     */
    override fun showNetworkNotConnected() {
        super.showNetworkNotConnected()
        showEmptyState()
        binding!!.rvContractList.visibility = View.GONE
    }

    override fun showServerOrNetworkError() {
        super.showServerOrNetworkError()
        showEmptyState()
        binding!!.rvContractList.visibility = View.GONE
    }

    /**
     * Requests the current pageNumber as it stands, so after a load-more this fetches the last
     * page reached, not page 1, and then returns false.
     */
    override fun shouldReload(): Boolean {
        // 加载合同列表
        presenter.loadContracts(selectedStatus?:"", pageNumber, 20)
        return false
    }

}
