/*
 * Shows the contract selection screen for order distribution. initData inflates the binding,
 * titles the toolbar "选择合同" and fills a vertical list through ContractListAdapter. Each contract
 * row in that list builds its own nested machine list. Other screens open this one through
 * start(), which needs only a Context.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.tgj.binding.ActivitySelectDistributeContractBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.customer.order.detail.parent.distribute.select.adapter.ContractListAdapter

/**
 * 选择订单分发合同
 */
class SelectDistributeContractActivity: BaseMvpActivity<SelectContractPresenter>() {

    /**
     * Assigned in initData, and initRecyclerView reads it, so inflation must happen first.
     */
    lateinit var binding: ActivitySelectDistributeContractBinding
    private var adapter: ContractListAdapter? = null

    override fun initData(bundle: Bundle?) {
        binding = ActivitySelectDistributeContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle("选择合同")
        initRecyclerView()
    }

    override fun shouldReload(): Boolean = false

    override fun createPresenter(): SelectContractPresenter = SelectContractPresenter()

    override fun initViews() {
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.contractList.layoutManager = layoutManager
        // The activity is passed as the Context, and the adapter uses it to inflate rows and
        // nested lists.
        adapter = ContractListAdapter(this)
        binding.contractList.adapter = adapter
    }

    companion object {
        fun start(context: Context) {
            // The Intent carries no extras, so this screen receives no data from its caller.
            val starter = Intent(context, SelectDistributeContractActivity::class.java)
            context.startActivity(starter)
        }
    }

}
