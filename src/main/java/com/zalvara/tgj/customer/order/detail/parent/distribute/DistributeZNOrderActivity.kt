/*
 * Shows the order distribution screen, which lists the machines of a contract and leads to
 * contract selection, selected-machine review and a final confirmation. initData inflates the view
 * binding, sets the toolbar title and builds the list through DistributeMachineAdapter. It then
 * wires three buttons: the contract number opens SelectDistributeContractActivity, the
 * selected-machine entry opens SelectedContractMachineActivity, and the confirm button opens a
 * ConfirmDialog2. The presenter comes from createPresenter and holds no logic of its own.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.common.listener.ClickListener
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.ActivityDistributeBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.dialog.ConfirmDialog2
import com.zalvara.tgj.customer.order.detail.parent.distribute.adapter.DistributeMachineAdapter
import com.zalvara.tgj.customer.order.detail.parent.distribute.select.SelectDistributeContractActivity
import com.zalvara.tgj.customer.order.detail.parent.distribute.selected.SelectedContractMachineActivity

class DistributeZNOrderActivity : BaseMvpActivity<DistributePresenter>() {
    /**
     * Used only as the toolbar title when initData runs.
     */
    private var orderNo = "" // 订单号

    /**
     * Assigned in initData, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDistributeBinding

    private var adapter: DistributeMachineAdapter? = null // 合同内机子列表 adapter

    override fun initData(bundle: Bundle?) {
        // Inflation has to come before setContentView and initRecyclerView, because both read
        // binding.
        binding = ActivityDistributeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(orderNo)
        initRecyclerView()
        // Only onValidClick acts here, and onInvalidClick is left empty, so a click the
        // ClickListener base class rejects does nothing.
        binding.contractNumber.setOnClickListener(object : ClickListener() {
            override fun onValidClick(view: View) {
                SelectDistributeContractActivity.start(this@DistributeZNOrderActivity)
            }

            override fun onInvalidClick(view: View) {
            }
        })
        binding.selectedMachine.setOnClickListener(object : ClickListener() {
            override fun onValidClick(view: View) {
                SelectedContractMachineActivity.start(this@DistributeZNOrderActivity)
            }

            override fun onInvalidClick(view: View) {
            }
        })
        binding.distributeConfirm.setOnClickListener(object : ClickListener() {
            override fun onValidClick(view: View) {
                showConfirmDialog()
            }

            override fun onInvalidClick(view: View) {
            }
        })
    }

    override fun shouldReload(): Boolean = false

    override fun createPresenter(): DistributePresenter = DistributePresenter()

    override fun initViews() {
    }

    /**
     * LinearLayoutManager defaults to a vertical list, and the adapter is kept in a field so the
     * activity can reach it later.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.contractMachineList.layoutManager = layoutManager
        adapter = DistributeMachineAdapter(this)
        binding.contractMachineList.adapter = adapter
    }

    private fun showConfirmDialog() {
        val dialog = ConfirmDialog2()
        // The negative button is labelled cancel and the positive one confirm-distribute, and the
        // positive button takes the colour resource set on the next line.
        dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm_distribute))
        dialog.setPositiveColor(R.color.FFF3B30)
        dialog.setContent("提示")
        dialog.setSecondContent("请仔细核对订单与合同是否一致，确认后此订单将分发至示例租赁且不可更改")
        // The listener receives a Boolean, so only true shows the toast and false leaves the
        // screen as it was.
        dialog.setConfirmListener {
            if (it) {
                ToastUtils.getInstance().showToast(this@DistributeZNOrderActivity, "点击了确定分发", false)
            }
        }
        // The dialog is shown with a null fragment tag, so it cannot be found again by tag.
        dialog.show(supportFragmentManager, null)
    }
}
