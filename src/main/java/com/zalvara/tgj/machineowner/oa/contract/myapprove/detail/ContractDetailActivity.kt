/*
 * Shows one contract's details as tabs and lets an approver agree or reject it. start() packs the
 * extras, initViews reads them and picks the tab titles from moneyType, and initData builds the
 * layout and tabs and wires the two action buttons. Selecting a tab routes by its visible title to
 * one of five lazily created fragments, all placed in the same container. A confirmed dialog sends
 * the decision through the presenter, and on success the screen sets a shared flag and closes.
 * initTabs reads tabTitles and title, so initViews must have run before initData.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.ContractDetailBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.dialog.AnnexPickerDialog
import com.zalvara.tgj.circlemodel.MachineVideoConfig
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.approval.ApprovalFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.collectionplan.CollectionPlanFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent.ContractContentFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.j.RelatedContractFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.machine.RelatedMachineFragment

class ContractDetailActivity : BaseMvpActivity<ContractDetailPresenter>(), ContractDetailView {

    companion object {
        /**
         * contractType decides whether the approve and reject bar is shown, and moneyType decides
         * which tab set is built.
         */
        fun start(context: Context, contractId: String, title: String, moneyType: String?, contractType: Int?) {
            val intent = Intent(context, ContractDetailActivity::class.java)
            intent.putExtra("contractId", contractId)
            intent.putExtra("title", title)
            intent.putExtra("moneyType", moneyType)
            intent.putExtra("contractType", contractType)
            context.startActivity(intent)
        }
    }

    /**
     * Each fragment field stays null until its tab is first shown, then keeps the same instance
     * for later switches.
     */
    private var contentFragment: ContractContentFragment? = null
    private var machineFragment: RelatedMachineFragment? = null
    private var planFragment: CollectionPlanFragment? = null
    private var contractFragment: RelatedContractFragment? = null
    private var processFragment: ApprovalFragment? = null
    /**
     * Assigned in initData, which must run before updateActionVisibility, initTabs or the click
     * handlers use it.
     */
    lateinit var binding: ContractDetailBinding
    private var tabPosition = 0
    private var title = ""
    private var contractId = ""
    private var moneyType: String? = ""
    private var contractType: Int? = 0

    override fun shouldReload(): Boolean = false

    override fun initViews() {
        if (intent != null) {
            // Calling toString on a missing extra gives the text "null", not an empty string, and
            // that becomes the toolbar title and the id sent to the fragments and presenter.
            title = intent.getStringExtra("title").toString()
            contractId = intent.getStringExtra("contractId").toString()
            moneyType = intent.getStringExtra("moneyType")
            // A missing contractType extra reads as 0, which hides the action bar.
            contractType = intent.getIntExtra("contractType", 0)
        }
        // moneyType is matched against localized strings. Revenue and any unmatched or null value
        // give five tabs with the collection plan. Expenditures swaps in the pay plan. No amount
        // gives four tabs with no plan tab.
        if (moneyType == getString(R.string.revenue)) {
            tabTitles = arrayOf(
                getString(R.string.contract_content),
                getString(R.string.relational_machine),
                getString(R.string.collection_plan),
                getString(R.string.relational_contract),
                getString(R.string.approval_process)
            )
        } else if (moneyType == getString(R.string.expenditures)) {
            tabTitles = arrayOf(
                getString(R.string.contract_content),
                getString(R.string.relational_machine),
                getString(R.string.pay_plan),
                getString(R.string.relational_contract),
                getString(R.string.approval_process)
            )
        } else if (moneyType == getString(R.string.no_amount)) {
            tabTitles = arrayOf(
                getString(R.string.contract_content),
                getString(R.string.relational_machine),
                getString(R.string.relational_contract),
                getString(R.string.approval_process)
            )
        } else {
            tabTitles = arrayOf(
                getString(R.string.contract_content),
                getString(R.string.relational_machine),
                getString(R.string.collection_plan),
                getString(R.string.relational_contract),
                getString(R.string.approval_process)
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }


    override fun initData(savedInstanceState: Bundle?) {
        binding = ContractDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(title)
        initTabs()
        updateActionVisibility()
        binding.tvAgree.setOnClickListener { v ->
            showAgreeDialog(v)
        }
        binding.tvRejected.setOnClickListener { v ->
            showRejectDialog(v)
        }
    }

    private fun updateActionVisibility() {
        // Only type 1 shows the agree and reject bar. Every other value, including 0 from a
        // missing extra, hides it.
        when (contractType) {
            1 -> {
                binding.bottomLayout.visibility = View.VISIBLE
            }
            2, 3 -> {
                binding.bottomLayout.visibility = View.GONE
            }
            else -> {
                binding.bottomLayout.visibility = View.GONE
            }
        }
    }

    private fun showAgreeDialog(anchor: View) {
        val dialog = AnnexPickerDialog()
        dialog.setHint(getString(R.string.confirm_agree))
        dialog.setBackgroundRes(R.drawable.btn_bg)
        // The request is sent only when the dialog reports code 4. Agree sends status 1 and reject
        // sends status 2, each with the remark and the chosen file paths cast to an ArrayList.
        dialog.setListener { statusCode, remark, filePath ->
            if (statusCode == 4) {
                // 通过
                presenter.submitApproval(contractId, 1, remark, filePath as ArrayList<String>)
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun showRejectDialog(anchor: View) {
        val dialog = AnnexPickerDialog()
        dialog.setHint(getString(R.string.confirm_reject))
        dialog.setBackgroundRes(R.drawable.btn_red_bg)
        dialog.setListener { statusCode, remark, filePath ->
            if (statusCode == 4) {
                // 拒绝
                presenter.submitApproval(contractId, 2, remark, filePath as ArrayList<String>)
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    override fun onOperationSuccess() {
        // Sets the shared MachineVideoConfig.MediaType.typeDefault flag to 1 before finishing, so
        // the approval lists reload their pending tab on return.
        MachineVideoConfig.MediaType.typeDefault = 1
        this.finish()
    }

    override fun createPresenter(): ContractDetailPresenter = ContractDetailPresenter()

    private fun initTabs() {

        // The listener is registered before any tab is added, so selecting the first tab while
        // tabs are added already reaches this callback.
        binding.tabDetail.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                // 更新自定义视图中的文本颜色和字体样式
                var selectedTitle = ""
                // Recolors every tab on each selection. The chosen tab turns dark and medium
                // weight and the others turn grey and regular, and the chosen tab's text is kept
                // for routing.
                binding.tabDetail.let { tabLayout ->
                    val count = tabLayout.tabCount
                    for (i in 0 until count) {
                        val customView = tabLayout.getTabAt(i)?.customView
                        // Every tab gets the custom layout in the loop below, so this lookup finds
                        // the name view on each tab.
                        val tvProjectName = customView?.findViewById<View>(R.id.tv_project_tab_name) as TextView
                        if (i == tab.position) {
                            tvProjectName.setTextColor(getResources().getColor(R.color.black_3))
                            setTextFontWeightMedium(tvProjectName)
                            selectedTitle = tvProjectName.text as String
                        } else {
                            tvProjectName.setTextColor(getResources().getColor(R.color.FF8B8B8B))
                            setTextFontWeightRegular(tvProjectName)
                        }
                    }
                }
                // Routing goes by title rather than position because the tab sets differ. Position
                // 2 is the plan tab in the five-tab sets but the related contracts tab in the
                // no-amount set.
                onTabTitleSelected(tab.position, selectedTitle)
                presenter.run {

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The four no-amount tabs fit in fixed mode without the placeholder image. The five-tab
        // sets scroll and show the image.
        if (moneyType.equals(getString(R.string.no_amount))) {
            binding.tabDetail.tabMode = TabLayout.MODE_FIXED
            binding.tabDetail.isTabIndicatorFullWidth = false
            binding.imgPlaceholding.visibility = View.GONE
        } else {
            binding.tabDetail.tabMode = TabLayout.MODE_SCROLLABLE
            binding.tabDetail.isTabIndicatorFullWidth = false
            binding.imgPlaceholding.visibility = View.VISIBLE
        }

        // TabLayout selects the first tab it is given, so adding index 0 fires onTabSelected and
        // shows its fragment.
        for (i in tabTitles.indices) {
            // 创建自定义Tab布局
            val customTabLayout = LayoutInflater.from(this)
                .inflate(R.layout.oa_projrct_tab_layout, null)
            val tvTabName = customTabLayout.findViewById<TextView>(R.id.tv_project_tab_name)
            tvTabName?.text = tabTitles[i]
            // 添加新Tab
            binding.tabDetail.addTab(
                binding.tabDetail.newTab()
                    .setCustomView(customTabLayout)
            )
        }
        // Index 0 is already selected here, so this select() reaches the empty onTabReselected and
        // shows nothing new.
        val selectTab = binding.tabDetail.getTabAt(0)
        selectTab?.select()
    }


    /**
     * A one-item placeholder that initViews replaces in every branch before initTabs reads it.
     */
    private var tabTitles: Array<String> = arrayOf("")

    private fun onTabTitleSelected(position: Int, title: String) {
        showFragmentForTitle(title)
    }

    /**
     * Each branch builds its fragment once, with contractId in its arguments, and then replaces
     * the container's content with it. Switching from content to machines and back reuses the same
     * content fragment instance.
     */
    private fun showFragmentForTitle(title: String) {
        if (title == getString(R.string.contract_content)) {
            if (contentFragment == null) {
                contentFragment = ContractContentFragment()
                val bundle = Bundle()
                bundle.putString("contractId", contractId)
                contentFragment?.arguments = bundle
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_content, contentFragment!!)
                .commit()
        } else if (title == getString(R.string.relational_machine)) {
            if (machineFragment == null) {
                machineFragment = RelatedMachineFragment()
                val bundle = Bundle()
                bundle.putString("contractId", contractId)
                machineFragment?.arguments = bundle
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_content, machineFragment!!)
                .commit()
        } else if (title == getString(R.string.collection_plan) ||
            title == getString(R.string.pay_plan)
        ) {
            if (planFragment == null) {
                planFragment = CollectionPlanFragment()
                val bundle = Bundle()
                bundle.putString("contractId", contractId)
                planFragment?.arguments = bundle
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_content, planFragment!!)
                .commit()
        } else if (title == getString(R.string.relational_contract)) {
            if (contractFragment == null) {
                contractFragment = RelatedContractFragment()
                val bundle = Bundle()
                bundle.putString("contractId", contractId)
                contractFragment!!.arguments = bundle
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_content, contractFragment!!)
                .commit()
        } else if (title == getString(R.string.approval_process)) {
            if (processFragment == null) {
                processFragment = ApprovalFragment()
                val bundle = Bundle()
                bundle.putString("contractId", contractId)
                processFragment?.arguments = bundle
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_content, processFragment!!)
                .commit()
        } else {
            if (contentFragment == null) {
                // 默认回退到合同内容
                contentFragment = ContractContentFragment()
                val bundle = Bundle()
                bundle.putString("contractId", contractId)
                contentFragment?.arguments = bundle
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_content, contentFragment!!)
                .commit()
        }
    }
}
