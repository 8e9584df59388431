/*
 * Shows the contracts a user handles during approval, split into three tabs keyed by
 * MachineVideoConfig.MediaType typeOne, typeTwo and typeThree, each with its own ContractAdapter
 * on one RecyclerView. Several pieces of state are shared: the current tab (status), three
 * optional filters (contract type, sponsor, approval status) and a 1-based page number.
 * loadContracts sends this state to the presenter, and the matching on...Loaded callback appends
 * the returned page to the active adapter and then sets load-more and the collapsing toolbar's
 * scroll flags. Filter taps ask the presenter for option lists, and the list callbacks open a
 * SelectPopupHelper popup whose choice clears the adapter, returns to page 1 and reloads. Tab
 * switches, pull-to-refresh, a retry tap on the empty view and a one-shot typeDefault value read
 * in onResume all rebuild or clear the list before loading again.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.tools.ScreenUtils
import com.zalvara.api.bean.PendingContractRootBean
import com.zalvara.api.bean.PopupSelectInfoBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.ActivityMyApproveBinding
import com.zalvara.tgj.circlemodel.MachineVideoConfig
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.utils.AppBarScrollUtils
import com.zalvara.tgj.common.view.EmptyOrErrorLayout
import com.zalvara.tgj.machineowner.oa.contract.myapprove.pendingcontract.ContractAdapter
import com.zalvara.tgj.machineowner.oa.contract.myapprove.search.ContractApprovalSearchActivity

/**
 * The presenter comes from createPresenter and is reached as mPresenter. Results arrive through
 * the ApproveContractView callbacks below, and the three filter views use this activity as their
 * click listener.
 */
class MyApproveRootActivity : BaseMvpActivity<ApproveContractPresenter>(), ApproveContractView,
    View.OnClickListener {
    /**
     * Assigned in initData. Every other member reads it, so none of them may run before initData
     * has inflated it.
     */
    private lateinit var binding: ActivityMyApproveBinding

    /**
     * Selected filter tags, where null means no filter is chosen. The popup callbacks set them,
     * resetFilters clears them, and every loadContracts call passes them on.
     */
    private var contractType: String? = null
    private var approvalStatus: String? = null
    private var sponsor: String? = null
    /**
     * A 1-based page index sent with each request. It is reset to 1 whenever the list is cleared
     * and incremented by load-more. The loaded callbacks compare it with pages to decide whether
     * more rows can be loaded.
     */
    private var page = 1
    /**
     * The active tab, one of typeOne, typeTwo or typeThree. It picks the presenter call in
     * loadContracts and decides which adapter is cleared. Any other value makes loadContracts send
     * no request.
     */
    private var status = MachineVideoConfig.MediaType.typeOne
    /**
     * One adapter per tab. A tab switch replaces that tab's adapter with a new, empty one, and
     * only the adapter matching status receives appended rows.
     */
    private var pendingAdapter: ContractAdapter? = null
    private var processAdapter: ContractAdapter? = null
    private var ccAdapter: ContractAdapter? = null
    /**
     * Each is handed to SelectPopupHelper.showPopup as currLabel for its filter.
     */
    private var contractTypeLabel: String? = null
    private var approvalStatusLabel: String? = null
    private var sponsorLabel: String? = null
    /**
     * onClick checks it to close an open popup, and onDestroy dismisses and nulls it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Kept so the posted scroll-flag checks can read visible positions. It is set in initList, and
     * those checks use !!, so they depend on initList having run.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Holds the last non-empty page from onPendingContractLoaded and nothing else. onResume uses
     * its list size for the scroll-flag check, and turns the flags off while it is null.
     */
    private var contractData: PendingContractRootBean? = null

    /**
     * Each tab first hides all three indicators and resets the style of every tab, then marks
     * itself, so exactly one tab looks selected. A fresh adapter drops the rows of the previous
     * tab. resetFilters then sets page to 1 and clears the filters before the load.
     */
    private val tabClickListener = View.OnClickListener { v ->
        binding.imageStatus1.visibility = View.GONE
        binding.imageStatus2.visibility = View.GONE
        binding.imageStatus3.visibility = View.GONE
        resetTabColors()
        when (v.id) {
            R.id.layout_status_1 -> {
                // The approval-status filter is shown only on the second tab.
                binding.tvApprovalStatus.visibility = View.GONE
                status = MachineVideoConfig.MediaType.typeOne
                highlightSelectedTab(binding.status1)
                binding.imageStatus1.visibility = View.VISIBLE
                pendingAdapter = ContractAdapter(this, MachineVideoConfig.MediaType.typeOne)
                binding.rvContractList.adapter = pendingAdapter
                resetFilters()
                loadContracts()
            }
            R.id.layout_status_2 -> {
                binding.tvApprovalStatus.visibility = View.VISIBLE
                highlightSelectedTab(binding.status2)
                status = MachineVideoConfig.MediaType.typeTwo
                binding.imageStatus2.visibility = View.VISIBLE
                processAdapter = ContractAdapter(this, MachineVideoConfig.MediaType.typeTwo)
                binding.rvContractList.adapter = processAdapter
                resetFilters()
                loadContracts()
            }
            R.id.layout_status_3 -> {
                binding.tvApprovalStatus.visibility = View.GONE
                highlightSelectedTab(binding.status3)
                status = MachineVideoConfig.MediaType.typeThree
                binding.imageStatus3.visibility = View.VISIBLE
                ccAdapter = ContractAdapter(this, MachineVideoConfig.MediaType.typeThree)
                binding.rvContractList.adapter = ccAdapter
                resetFilters()
                loadContracts()
            }
        }
    }

    /**
     * Puts each filter view back to its placeholder text, color, background and down arrow. It
     * then nulls the three filter values, so the next loadContracts sends none of them.
     */
    private fun resetFilters() {
        page = 1
        binding.tvContractType.text = "合同类型"
        binding.tvContractType.setTextColor(resources.getColor(R.color.black_3))
        binding.tvContractType.setBackgroundResource(R.drawable.bg_select_address)
        var drawable = resources.getDrawable(R.drawable.icon_down_12)
        // setCompoundDrawables uses the drawable's bounds exactly as set, so they must be given
        // here. Without them the arrow would have no size and would not draw.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvContractType.setCompoundDrawables(null, null, drawable, null)

        binding.tvSponsor.text = "发起人"
        binding.tvSponsor.setTextColor(resources.getColor(R.color.black_3))
        binding.tvSponsor.setBackgroundResource(R.drawable.bg_select_address)
        drawable = resources.getDrawable(R.drawable.icon_down_12)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvSponsor.setCompoundDrawables(null, null, drawable, null)

        binding.tvApprovalStatus.text = "审批状态"
        binding.tvApprovalStatus.setTextColor(resources.getColor(R.color.black_3))
        binding.tvApprovalStatus.setBackgroundResource(R.drawable.bg_select_address)
        drawable = resources.getDrawable(R.drawable.icon_down_12)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvApprovalStatus.setCompoundDrawables(null, null, drawable, null)

        contractType = null
        approvalStatus = null
        sponsor = null
    }

    private fun loadContracts() {
        // Any open selection popup is closed before each request. status picks the presenter list
        // to ask for, the one whose callback fills that tab's adapter: typeOne (待处理) calls
        // getPendingApproveContractList, typeTwo getProcessApproveContractList and typeThree (抄送我)
        // getCarbonCopyApproveContractList. All three receive the same filters and page.
        SelectPopupHelper.dismissPopup()
        when (status) {
            MachineVideoConfig.MediaType.typeOne -> {
                mPresenter.getPendingApproveContractList(
                    contractType,
                    approvalStatus,
                    sponsor,
                    status,
                    page
                )
            }

            MachineVideoConfig.MediaType.typeTwo -> {
                mPresenter.getProcessApproveContractList(
                    contractType,
                    approvalStatus,
                    sponsor,
                    status,
                    page
                )
            }

            MachineVideoConfig.MediaType.typeThree -> {
                mPresenter.getCarbonCopyApproveContractList(
                    contractType,
                    approvalStatus,
                    sponsor,
                    status,
                    page
                )
            }
        }
    }

    /**
     * The selected tab gets black_3 text with medium weight. resetTabColors must run first so the
     * other tabs lose this style.
     */
    private fun highlightSelectedTab(tab: TextView) {
        tab.setTextColor(resources.getColor(R.color.black_3))
        setTextFontWeightMedium(tab)
    }

    /**
     * Returns all three tabs to FF8B8B8B text with regular weight.
     */
    private fun resetTabColors() {
        binding.status1.setTextColor(resources.getColor(R.color.FF8B8B8B))
        binding.status2.setTextColor(resources.getColor(R.color.FF8B8B8B))
        binding.status3.setTextColor(resources.getColor(R.color.FF8B8B8B))

        setTextFontWeightRegular(binding.status1)
        setTextFontWeightRegular(binding.status2)
        setTextFontWeightRegular(binding.status3)
    }

    /**
     * Opens the contract-type popup under tvContractType, filled with the returned options.
     */
    override fun onCarbonCopyListLoaded(typeList: ArrayList<PopupSelectInfoBean>) {
        // The popup offset is the app bar height while statusRoot is reported visible, and the
        // height of rlAddressLayout otherwise.
        val anchorHeight = if (binding.statusRoot.getLocalVisibleRect(android.graphics.Rect())) {
            binding.appBarLayout.height
        } else binding.rlAddressLayout.height

        // The helper receives the filter title and the option list before the popup is built from
        // that same list.
        SelectPopupHelper.addFirstLineItem("合同类型", typeList)
        SelectPopupHelper.showPopup(
            context = this,
            popupWindow = popupWindow,
            hereId = contractType,
            dataList = typeList,
            tvOperationName = binding.tvContractType,
            defaultTip = "合同类型",
            hereText = contractTypeLabel,
            singleSelect = isFinishing,
            offsetY = anchorHeight,
            anchorView = binding.appBarLayout,
            listener = object : SelectPopupHelper.SelectCallback {
                // A choice stores the tag, which may be null. It empties the active tab's adapter
                // so the new rows do not follow the old ones, then reloads from page 1. For
                // example, picking a type while on page 3 of typeTwo clears processAdapter and
                // requests page 1 with the new type.
                override fun callback(tag: String?) {
                    contractType = tag
                    when (status) {
                        MachineVideoConfig.MediaType.typeOne -> pendingAdapter?.clear()
                        MachineVideoConfig.MediaType.typeTwo -> processAdapter?.clear()
                        MachineVideoConfig.MediaType.typeThree -> ccAdapter?.clear()
                    }
                    page = 1
                    loadContracts()
                }
            })
    }

    /**
     * Restyles the tabs and installs a new adapter for the current status, as tabClickListener
     * does. Unlike it, this keeps the filters and page and sends no request, so callers load
     * afterwards. A status outside the three types falls back to the first tab's look, with
     * pendingAdapter built from that raw value.
     */
    fun rebuildAdapterForStatus() {
        binding.imageStatus1.visibility = View.GONE
        binding.imageStatus2.visibility = View.GONE
        binding.imageStatus3.visibility = View.GONE
        resetTabColors()
        when (status) {
            MachineVideoConfig.MediaType.typeOne -> {
                binding.tvApprovalStatus.visibility = View.GONE
                highlightSelectedTab(binding.status1)
                binding.imageStatus1.visibility = View.VISIBLE
                pendingAdapter = ContractAdapter(this, MachineVideoConfig.MediaType.typeOne)
                binding.rvContractList.adapter = pendingAdapter
            }

            MachineVideoConfig.MediaType.typeTwo -> {
                binding.tvApprovalStatus.visibility = View.VISIBLE
                highlightSelectedTab(binding.status2)
                binding.imageStatus2.visibility = View.VISIBLE
                processAdapter = ContractAdapter(this, MachineVideoConfig.MediaType.typeTwo)
                binding.rvContractList.adapter = processAdapter
            }

            MachineVideoConfig.MediaType.typeThree -> {
                binding.tvApprovalStatus.visibility = View.GONE
                highlightSelectedTab(binding.status3)
                binding.imageStatus3.visibility = View.VISIBLE
                ccAdapter = ContractAdapter(this, MachineVideoConfig.MediaType.typeThree)
                binding.rvContractList.adapter = ccAdapter
            }

            else -> {
                binding.tvApprovalStatus.visibility = View.GONE
                highlightSelectedTab(binding.status1)
                binding.imageStatus1.visibility = View.VISIBLE
                pendingAdapter = ContractAdapter(this, status)
                binding.rvContractList.adapter = pendingAdapter
            }
        }
    }

    /**
     * Same flow as the contract-type popup, applied to the sponsor filter and anchored on
     * tvSponsor.
     */
    override fun onProcessListLoaded(sponsorList: ArrayList<PopupSelectInfoBean>) {
        val anchorHeight = if (binding.statusRoot.getLocalVisibleRect(android.graphics.Rect())) {
            binding.appBarLayout.height
        } else binding.rlAddressLayout.height

        SelectPopupHelper.addFirstLineItem("发起人", sponsorList)
        SelectPopupHelper.showPopup(
            context = this,
            popupWindow = popupWindow,
            hereId = sponsor,
            dataList = sponsorList,
            tvOperationName = binding.tvSponsor,
            defaultTip = "发起人",
            hereText = sponsorLabel,
            singleSelect = isFinishing,
            offsetY = anchorHeight,
            anchorView = binding.appBarLayout,
            listener = object : SelectPopupHelper.SelectCallback {
                override fun callback(tag: String?) {
                    sponsor = tag
                    when (status) {
                        MachineVideoConfig.MediaType.typeOne -> pendingAdapter?.clear()
                        MachineVideoConfig.MediaType.typeTwo -> processAdapter?.clear()
                        MachineVideoConfig.MediaType.typeThree -> ccAdapter?.clear()
                    }
                    page = 1
                    loadContracts()
                }
            })
    }

    /**
     * Sets the starting tab from the contractStatus extra written by start, or typeOne when the
     * extra is absent.
     */
    override fun initViews() {
        if (null != intent) {
            status = intent.getIntExtra(
                "contractStatus",
                MachineVideoConfig.MediaType.typeOne
            )
        }
    }

    /**
     * Inflates the binding before anything touches it, then wires the tab headers, the list and
     * the remaining listeners. This method itself sends no request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityMyApproveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutStatus1.setOnClickListener(tabClickListener)
        binding.layoutStatus2.setOnClickListener(tabClickListener)
        binding.layoutStatus3.setOnClickListener(tabClickListener)

        initList()
        bindListeners()
    }

    /**
     * An empty page shows the empty view, drops the count from the first tab's title and hides the
     * list. The adapter and the load-more state are left as they were.
     */
    override fun onPendingContractLoaded(pendingContractRootBean: PendingContractRootBean) {
        if (pendingContractRootBean.list.isEmpty()) {
            showEmptyView()
            binding.status1.text = "待处理"
            binding.rvContractList.visibility = View.GONE
            return
        }

        // The tab title carries the total when it is non-zero. For example, a total of 12 gives
        // 待处理(12), while a total of 0 gives the plain title.
        binding.status1.text =
            if (pendingContractRootBean.total != 0) "待处理(" + pendingContractRootBean.total + ")" else "待处理"

        // More rows can be loaded only while page is below pages. With pages at 3, page 2 keeps
        // load-more on and page 3 turns it off.
        if (pendingContractRootBean.pages <= page) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }

        binding.rvContractList.visibility = View.VISIBLE
        binding.emptyOrErrorLayout.root.visibility = View.GONE
        // Only this callback stores contractData, which onResume reads later.
        contractData = pendingContractRootBean
        pendingAdapter?.appendContracts(pendingContractRootBean.list)

        // Posted so the check runs after the RecyclerView has laid out the new rows. The flags are
        // turned on when the list is not fully visible. For example, 10 rows with a last fully
        // visible position of 6 gives 6 < 9, which is true. The comparison uses the size of the
        // page just received, not the adapter's total.
        binding.rvContractList.post {
            AppBarScrollUtils.toggleScrollFlags(
                binding.collapsingToolbarLayout,
                layoutManager!!.findFirstCompletelyVisibleItemPosition() > 0
                        || layoutManager!!.findLastCompletelyVisibleItemPosition() < pendingContractRootBean.list.size - 1
            )
        }
    }

    /**
     * Rebuilds the current tab's adapter and loads page 1 with the current filters, then returns
     * false.
     */
    override fun shouldReload(): Boolean {
        page = 1
        rebuildAdapterForStatus()
        loadContracts()
        return false
    }

    /**
     * Same flow as the other filter popups, anchored on tvApprovalStatus. That view is visible
     * only on the second tab.
     */
    override fun onApproverListLoaded(approvalStatusList: ArrayList<PopupSelectInfoBean>) {
        val anchorHeight = if (binding.statusRoot.getLocalVisibleRect(android.graphics.Rect())) {
            binding.appBarLayout.height
        } else binding.rlAddressLayout.height

        SelectPopupHelper.addFirstLineItem("审批状态", approvalStatusList)
        SelectPopupHelper.showPopup(
            context = this,
            popupWindow = popupWindow,
            hereId = approvalStatus,
            dataList = approvalStatusList,
            tvOperationName = binding.tvApprovalStatus,
            defaultTip = "审批状态",
            hereText = approvalStatusLabel,
            singleSelect = isFinishing,
            offsetY = anchorHeight,
            anchorView = binding.appBarLayout,
            listener = object : SelectPopupHelper.SelectCallback {
                override fun callback(tag: String?) {
                    approvalStatus = tag
                    when (status) {
                        MachineVideoConfig.MediaType.typeOne -> pendingAdapter?.clear()
                        MachineVideoConfig.MediaType.typeTwo -> processAdapter?.clear()
                        MachineVideoConfig.MediaType.typeThree -> ccAdapter?.clear()
                    }
                    page = 1
                    loadContracts()
                }
            })
    }

    /**
     * Fills the shared empty/error layout with the no-data image and text and shows it. Callers
     * hide the list themselves. A tap on this layout retries the load, as set up in bindListeners.
     */
    fun showEmptyView() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data)
        binding.emptyOrErrorLayout.tipView.text = "暂无数据"
        binding.emptyOrErrorLayout.root.visibility = View.VISIBLE
    }

    override fun hideEmptyLayout(emptyLayout: EmptyOrErrorLayout) {
        emptyLayout.visibility = View.GONE
    }

    override fun createPresenter(): ApproveContractPresenter {
        return ApproveContractPresenter()
    }

    /** aop 防止View被暴力连续点击 */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View) {
        // Each filter view toggles. A tap while popupWindow is showing closes it; otherwise the
        // presenter is asked for that filter's option list.
        when (v.id) {
            R.id.tv_contract_type -> {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                } else mPresenter.loadCarbonCopyList()
            }

            R.id.tv_sponsor -> {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                } else mPresenter.loadProcessList()
            }

            R.id.tv_approval_status -> {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                } else mPresenter.loadApproverList()
            }
        }
    }

    /**
     * Both the held popup and any popup owned by SelectPopupHelper are dismissed before
     * super.onDestroy, so none of them outlives the activity's window.
     */
    override fun onDestroy() {
        popupWindow?.let {
            it.dismiss()
            popupWindow = null
        }
        SelectPopupHelper.dismissPopup()
        super.onDestroy()
    }

    /**
     * A new intent only changes status, read from the settleStatus extra with typeOne as the
     * default. The list is not rebuilt or reloaded here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            status = intent.getIntExtra(
                "settleStatus",
                MachineVideoConfig.MediaType.typeOne
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted for the same layout reason as in the loaded callbacks. While no pending data
        // exists, the scroll flags are turned off.
        binding.rvContractList.post {
            val list = contractData?.list
            if (list == null) {
                AppBarScrollUtils.toggleScrollFlags(
                    binding.collapsingToolbarLayout,
                    false
                )
            } else {
                AppBarScrollUtils.toggleScrollFlags(
                    binding.collapsingToolbarLayout,
                    layoutManager!!.findFirstCompletelyVisibleItemPosition() > 0
                            || layoutManager!!.findLastCompletelyVisibleItemPosition() < list.size - 1
                )
            }
        }
        // A pending status set elsewhere switches the tab once, then is cleared.
        MachineVideoConfig.MediaType.typeDefault.let {
            // A value of 0 means nothing is pending. Clearing it before loading makes the switch
            // happen only once. page goes back to 1 but the filters are kept, because
            // rebuildAdapterForStatus does not reset them.
            if (it != 0) {
                status = it
                MachineVideoConfig.MediaType.typeDefault = 0
                page = 1
                rebuildAdapterForStatus()
                loadContracts()
            }
        }
    }

    /**
     * After the base handling, the empty view replaces the list so that a tap on it can retry.
     */
    override fun showNetworkNotConnected() {
        super.showNetworkNotConnected()
        showEmptyView()
        binding.rvContractList.visibility = View.GONE
    }

    /**
     * Same as a lost connection: the list is hidden and the empty view offers the retry tap.
     */
    override fun showServerOrNetworkError() {
        super.showServerOrNetworkError()
        showEmptyView()
        binding.rvContractList.visibility = View.GONE
    }

    /**
     * Same handling as onPendingContractLoaded, applied to processAdapter. The tab title and
     * contractData are left untouched.
     */
    override fun onProcessContractLoaded(processContractRootBean: PendingContractRootBean) {
        if (processContractRootBean.list.isEmpty()) {
            showEmptyView()
            binding.rvContractList.visibility = View.GONE
            return
        }

        if (processContractRootBean.pages <= page) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }
        binding.rvContractList.visibility = View.VISIBLE
        binding.emptyOrErrorLayout.root.visibility = View.GONE
        processAdapter?.appendContracts(processContractRootBean.list)

        binding.rvContractList.post {
            AppBarScrollUtils.toggleScrollFlags(
                binding.collapsingToolbarLayout,
                layoutManager!!.findFirstCompletelyVisibleItemPosition() > 0
                        || layoutManager!!.findLastCompletelyVisibleItemPosition() < processContractRootBean.list.size - 1
            )
        }
    }

    /**
     * Same handling again, applied to ccAdapter, also without touching the tab title or
     * contractData.
     */
    override fun onCarbonCopyContractLoaded(ccContractRootBean: PendingContractRootBean) {
        if (ccContractRootBean.list.isEmpty()) {
            showEmptyView()
            binding.rvContractList.visibility = View.GONE
            return
        }

        if (ccContractRootBean.pages <= page) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }
        binding.rvContractList.visibility = View.VISIBLE
        binding.emptyOrErrorLayout.root.visibility = View.GONE
        ccAdapter?.appendContracts(ccContractRootBean.list)

        binding.rvContractList.post {
            AppBarScrollUtils.toggleScrollFlags(
                binding.collapsingToolbarLayout,
                layoutManager!!.findFirstCompletelyVisibleItemPosition() > 0
                        || layoutManager!!.findLastCompletelyVisibleItemPosition() < ccContractRootBean.list.size - 1
            )
        }
    }

    /**
     * Installs the layout manager, which is also kept in the field, and a first adapter for the
     * starting status. Load-more starts off until a response reports more pages.
     */
    private fun initList() {
        val layoutManager = LinearLayoutManager(this)
        this.layoutManager = layoutManager
        binding.rvContractList.layoutManager = layoutManager
        // Whatever status is, this first adapter is stored in pendingAdapter.
        pendingAdapter = ContractAdapter(this, status)
        binding.rvContractList.adapter = pendingAdapter
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(true)
        // Refresh clears the active adapter and reloads page 1. finishRefresh is called right
        // after the request is sent, not when the result arrives.
        binding.smartRefreshLayout.setOnRefreshListener { refreshlayout ->
            page = 1
            when (status) {
                MachineVideoConfig.MediaType.typeOne -> pendingAdapter?.clear()
                MachineVideoConfig.MediaType.typeTwo -> processAdapter?.clear()
                MachineVideoConfig.MediaType.typeThree -> ccAdapter?.clear()
            }
            loadContracts()
            refreshlayout.finishRefresh()
        }
        // Load-more asks for the next page, and the loaded callback appends the returned rows.
        // finishLoadMore likewise runs immediately after the request.
        binding.smartRefreshLayout.setOnLoadMoreListener { refreshlayout ->
            page++
            loadContracts()
            refreshlayout.finishLoadMore()
        }
    }

    /**
     * The three filter views go to onClick, and the back button finishes the activity.
     */
    private fun bindListeners() {
        binding.tvContractType.setOnClickListener(this)
        binding.tvSponsor.setOnClickListener(this)
        binding.tvApprovalStatus.setOnClickListener(this)

        binding.imgBackBtn.setOnClickListener { finish() }

        // Tapping the empty/error layout is the retry: it clears the active adapter, drops the
        // filters and reloads page 1.
        binding.emptyOrErrorLayout.root.setOnClickListener {
            when (status) {
                MachineVideoConfig.MediaType.typeOne -> pendingAdapter?.clear()
                MachineVideoConfig.MediaType.typeTwo -> processAdapter?.clear()
                MachineVideoConfig.MediaType.typeThree -> ccAdapter?.clear()
            }
            page = 1
            resetFilters()
            loadContracts()
        }

        binding.imgSearch.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // Opens ContractApprovalSearchActivity with 1 as the second argument, through
                // SafeClickListener's onSafeClick.
                ContractApprovalSearchActivity.launch(this@MyApproveRootActivity, 1)
            }
        })
    }

    companion object {
        /**
         * Starts this screen on the given tab. The value travels in the contractStatus extra that
         * initViews reads.
         */
        fun start(context: Context, status: Int) {
            val intent = Intent(context, MyApproveRootActivity::class.java)
            intent.putExtra("contractStatus", status)
            context.startActivity(intent)
        }
    }
}
