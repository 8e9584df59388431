/*
 * Shows the contract approval menu with two entries: one opens the approval list screen, the other
 * opens the submitted contracts screen. initData inflates the layout and sets it as content first,
 * and only then wires the toolbar and click listeners, since both need the views to exist. The
 * screen never reloads, and its presenter adds no behavior of its own.
 */
package com.zalvara.tgj.machineowner.oa.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.tgj.R
import com.zalvara.tgj.circlemodel.MachineVideoConfig
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.binding.ActivityContractFunctionItemBinding
import com.zalvara.tgj.machineowner.oa.contract.myapprove.MyApproveRootActivity
import com.zalvara.tgj.machineowner.oa.contract.submitted.SubmittedContractActivity

class ContractFunctionItemActivity : BaseMvpActivity<ContractPresenter>() {


    companion object Launcher{
        /**
         * Uses an explicit intent with no extras, so the caller only needs a Context.
         */
        fun start(context: Context){
            val intent = Intent(context,ContractFunctionItemActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityContractFunctionItemBinding

    override fun reload() {
    }

    /**
     * reload has no work to do, and this reports that a reload is never needed.
     */
    override fun shouldReload(): Boolean = false

    override fun initData(bundle: Bundle?) {
        // binding is lateinit, so this assignment must run before any access to it.
        binding = ActivityContractFunctionItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(getString(R.string.contract_approve))

        //我的审批
        binding.rlMyApproveLayout.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                super.onSafeClick(view)
                MyApproveRootActivity.start(
                    context = this@ContractFunctionItemActivity,
                    status = MachineVideoConfig.MediaType.typeOne
                )
            }
        })
        //我的上报
        binding.rlSubmitContractLayout.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                super.onSafeClick(view)
                SubmittedContractActivity.launch(context = this@ContractFunctionItemActivity)
            }
        })

    }

    /**
     * Supplies the presenter type that the base activity is parameterized on.
     */
    override fun createPresenter(): ContractPresenter {
        return ContractPresenter()
    }

}
