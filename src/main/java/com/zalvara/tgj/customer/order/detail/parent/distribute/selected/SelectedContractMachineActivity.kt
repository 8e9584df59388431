/*
 * Builds a screen with two vertical lists, one bound to rvOrderMachine and one to
 * rvSelectedContractMachine, each with its own ContractMachineAdapter instance. No data reaches
 * either list, so each shows the adapter's fixed placeholder rows. The paired presenter is empty,
 * and the activity is opened with no extras.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.selected

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.tgj.binding.SelectedContractMachineBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.customer.order.detail.parent.distribute.selected.adapter.ContractMachineAdapter

class SelectedContractMachineActivity : BaseMvpActivity<SelectedContractMachinePresenter?>() {
    /**
     * Assigned only in initData, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SelectedContractMachineBinding
    
    private var selectedContractMachineAdapter: ContractMachineAdapter? = null
    private var orderMachineAdapter: ContractMachineAdapter? = null
    
    override fun createPresenter(): SelectedContractMachinePresenter = SelectedContractMachinePresenter()
    
    /**
     * The content view must be set from the binding before the list setup runs, because both setup
     * methods read RecyclerViews from binding.
     */
    override fun initData(bundle: Bundle?) {
        binding = SelectedContractMachineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle("已选合同机械")
        initOrderMachineList()
        initSelectedContractMachineList()
    }
    
    override fun initViews() {
    }
    
    /**
     * Always false, so the base class is never asked to reload this screen.
     */
    override fun shouldReload() = false
    
    private fun initOrderMachineList() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvOrderMachine.layoutManager = layoutManager
        orderMachineAdapter = ContractMachineAdapter(this)
        binding.rvOrderMachine.adapter = orderMachineAdapter
    }
    
    private fun initSelectedContractMachineList() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvSelectedContractMachine.layoutManager = layoutManager
        selectedContractMachineAdapter = ContractMachineAdapter(this)
        binding.rvSelectedContractMachine.adapter = selectedContractMachineAdapter
    }
    
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SelectedContractMachineActivity::class.java)
            context.startActivity(intent)
        }
    }
}
