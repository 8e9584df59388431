/*
 * Shows the machines linked to one project as a vertical list. start packs the project id and name
 * into the intent, and initViews copies them into fields. initData inflates the layout, sets the
 * toolbar title to the name and attaches an empty adapter, and shouldReload has the presenter
 * fetch by id. Results come back through showMachines, which passes the list to the adapter. Both
 * fields hold empty strings until initViews runs, so it has to come before initData and
 * shouldReload.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.machine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.ContractCorrelationMachineBean
import com.zalvara.tgj.binding.MachineCorrelationBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.machine.adapter.MachineCorrelationAdapter

/**
 * 机械关联
 */
class MachineCorrelationActivity : BaseMvpActivity<MachineCorrelationPresenter>(),MachineCorrelationView{
    lateinit var binding: MachineCorrelationBinding

    lateinit var adapter: MachineCorrelationAdapter
    private var projectId: String = ""
    private var projectName: String = ""

    override fun initViews() {
        intent?.apply {
            projectId = getStringExtra("projectId").toString()
            projectName = getStringExtra("projectName").toString()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = MachineCorrelationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(projectName)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.machineRecycler.layoutManager = linearLayoutManager
        adapter = MachineCorrelationAdapter(this)
        binding.machineRecycler.adapter = adapter


    }

    override fun shouldReload(): Boolean {
        // A fetch starts on each call, using the id read in initViews, and false is returned
        // afterwards.
        presenter.loadMachines(projectId)
        return false
    }

    override fun createPresenter(): MachineCorrelationPresenter {
        return MachineCorrelationPresenter()
    }

    override fun showMachines(machineList: MutableList<ContractCorrelationMachineBean>) {
        adapter.setMachines(machineList)
    }

    companion object Launcher{
        fun start(context: Context, projectId: String, projectName: String) {
            val starter = Intent(context, MachineCorrelationActivity::class.java)
            // These keys must match the ones initViews reads; for example start(ctx, "p1",
            // "Bridge") gives the title "Bridge" and a load for "p1".
            starter.putExtra("projectId", projectId)
            starter.putExtra("projectName", projectName)
            context.startActivity(starter)
        }
    }
}
