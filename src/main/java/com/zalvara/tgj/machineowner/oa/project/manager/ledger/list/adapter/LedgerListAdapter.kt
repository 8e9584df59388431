/*
 * Renders each project ledger entry as one table row: name, status, contract and machine counts,
 * two currency amounts and address. The background colour follows the entry's lag value. Taps on
 * the two count cells open the related contract or machine screen, but only when that count is
 * positive, and show a toast otherwise. Data only enters through setLedgerList, which replaces the
 * whole list and rebinds every row.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ProjectLedgerBean
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.ItemProjectLedgerLayoutBinding
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.contract.ContractCorrelationActivity
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.machine.MachineCorrelationActivity

/**
 * 项目台账列表适配器
 */
class LedgerListAdapter constructor(
    val context: Context,
    private val layoutType: Int
) :
    RecyclerView.Adapter<LedgerListAdapter.ViewHolder>() {
    /**
     * Stays null until the first non-null setLedgerList call, so getItemCount reports 0 until
     * then.
     */
    var ledgerList: List<ProjectLedgerBean?>? = null
        private set

    /**
     * Only the binding is kept; context and layoutType are accepted but not stored.
     */
    class ViewHolder(
        val binding: ItemProjectLedgerLayoutBinding,
        context: Context,
        layoutType: Int
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The entry is looked up by the holder's position at click time, not at bind time. A null
     * count, id or name throws through the !! operators. With a count of 0 a toast says the
     * project has no contracts.
     */
    private fun onContractClick(holder: ViewHolder, v: View?) {
        if (ledgerList?.get(holder.absoluteAdapterPosition)?.projectContractCount!! > 0) {
            ContractCorrelationActivity.start(
                context,
                ledgerList?.get(holder.absoluteAdapterPosition)?.id!!,
                ledgerList?.get(holder.absoluteAdapterPosition)?.projectName!!
            )
        } else {
            ToastUtils.getInstance().showToast(context, "当前项目合同数为0", false)
        }
    }

    /**
     * Same flow as onContractClick, keyed on the machine count and opening the machine screen.
     */
    private fun onMachineClick(holder: ViewHolder, v: View) {
        if (ledgerList?.get(holder.absoluteAdapterPosition)?.projectMachineCount!! > 0) {
            MachineCorrelationActivity.start(
                context,
                ledgerList?.get(holder.absoluteAdapterPosition)?.id!!,
                ledgerList?.get(holder.absoluteAdapterPosition)?.projectName!!
            )
        } else {
            ToastUtils.getInstance().showToast(context, "当前项目机械数为0", false)
        }
    }


    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Recycled views keep state from earlier rows, so the header is hidden and the tag reset
        // to 3 on every bind.
        holder.binding.consHeader.visibility = View.GONE
        holder.itemView.tag = 3

        // Only the first row draws the top border line.
        if (i == 0) {
            holder.binding.topLine.visibility = View.VISIBLE
        } else {
            holder.binding.topLine.visibility = View.GONE
        }
        // Throws if the list entry at this position is null.
        val ledger = ledgerList?.get(i)!!
        // Empty or null text fields fall back to "--". The counts are printed as they are.
        holder.binding.tvRow1
            .text = if (TextUtils.isEmpty(ledger.projectName)) "--" else ledger.projectName
        holder.binding.tvRow2
            .text = if (TextUtils.isEmpty(ledger.projectStatus)) "--" else ledger.projectStatus
        holder.binding.tvRow3
            .text = ledger.projectContractCount.toString()
        holder.binding.tvRow4.text =
            ledger.projectMachineCount.toString()
        // Both billing amounts go through the shared currency formatter.
        holder.binding.tvRow5
            .text = NumberFormatUtils.formatCurrency(ledger.projectBilling)
        holder.binding.tvRow6
            .text = NumberFormatUtils.formatCurrency(ledger.supplierBilling)
        holder.binding.tvRow7
            .text = if (TextUtils.isEmpty(ledger.projectAddress)) "--" else ledger.projectAddress

        //根据状态设置颜色
        when (ledger.lag) {
            // Lag values 1, 2 and 3 each pick a tinted background; any other value, such as 0,
            // gives white.
            1 -> holder.binding.root.setBackgroundColor(context.getColor(R.color.AAF0091FF))
            2 -> holder.binding.root.setBackgroundColor(context.getColor(R.color.AAFF00B578))
            3 -> holder.binding.root.setBackgroundColor(context.getColor(R.color.AAFFF3B30))
            else -> holder.binding.root.setBackgroundColor(context.getColor(R.color.white))
        }
        // Blue text marks the two count cells as tappable.
        holder.binding.tvRow3.setTextColor(context.getColor(R.color.blue_3))
        holder.binding.tvRow4.setTextColor(context.getColor(R.color.blue_3))
        // Listeners are set again on each bind and capture the holder, so clicks resolve the row's
        // current position.
        holder.binding.tvRow3.setOnClickListener { v: View? -> onContractClick(holder, v) }
        holder.binding.tvRow4.setOnClickListener { v: View ->
            onMachineClick(
                holder,
                v
            )
        }
    }

    override fun getItemCount(): Int {
        return ledgerList?.size ?: 0
    }

    /**
     * The view type i is ignored; every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding =
            ItemProjectLedgerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, context, layoutType)
    }

    /**
     * 向适配器更新数据
     */
    fun setLedgerList(list: List<ProjectLedgerBean?>?) {
        // A null list is ignored and the previous data stays shown. Any other list replaces the
        // old one and refreshes every row.
        if (list != null) {
            ledgerList = list
            notifyDataSetChanged()
        }
    }
}
