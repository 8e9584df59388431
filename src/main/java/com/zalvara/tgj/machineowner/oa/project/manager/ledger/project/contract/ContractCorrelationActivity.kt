/*
 * Shows the contracts linked to one project as a vertical list. start puts the project id and name
 * into the intent, and initViews reads them back. initData inflates the layout, titles the toolbar
 * with the name and attaches an empty adapter, and shouldReload asks the presenter to fetch by id.
 * The presenter answers through showContracts, which hands the list to the adapter. Both fields
 * stay empty strings until initViews runs, so it must come before initData and shouldReload.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.ContractCorrelationContractBean
import com.zalvara.tgj.binding.ContractCorrelationBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.contract.adapter.ContractCorrelationAdapter

/**
 * 合同关联
 */
class ContractCorrelationActivity : BaseMvpActivity<ContractCorrelationPresenter>(),ContractCorrelationView{
    lateinit var binding: ContractCorrelationBinding

    lateinit var adapter: ContractCorrelationAdapter
    private var projectId: String = ""
    private var projectName: String = ""

    override fun initViews() {
        intent?.apply {
            projectId = getStringExtra("projectId").toString()
            projectName = getStringExtra("projectName").toString()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ContractCorrelationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(projectName)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.contractRecycler.layoutManager = linearLayoutManager
        adapter = ContractCorrelationAdapter(this)
        binding.contractRecycler.adapter = adapter
    }

    override fun shouldReload(): Boolean {
        // A fetch starts on every call, and false is returned after it.
        presenter.loadContracts(projectId)
        return false
    }

    override fun createPresenter(): ContractCorrelationPresenter {
        return ContractCorrelationPresenter()
    }

    override fun showContracts(ledgerList: List<ContractCorrelationContractBean>) {
        adapter.setContracts(ledgerList)
    }

    companion object Launcher{
        /**
         * The two keys must match the ones initViews reads; for example start(ctx, "p1", "Bridge")
         * gives the toolbar title "Bridge" and a load for "p1".
         */
        fun start(context: Context, projectId: String, projectName: String) {
            val starter = Intent(context, ContractCorrelationActivity::class.java)
            starter.putExtra("projectId", projectId)
            starter.putExtra("projectName", projectName)
            context.startActivity(starter)
        }
    }
}
