/*
 * Binds the same PendingDisposeItemBinding rows as ContractAdapter from one shared list of
 * PendingContractBean, with the same "--" fallbacks, status colouring and money-type styling. Rows
 * are added through appendContracts and removed with clear, and each call is followed by a full
 * redraw. It differs only when a row is tapped. The mode passed to ContractDetailActivity is
 * worked out from the constructor's mode and the row's workflow flag, not forwarded as given.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.pendingcontract

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.PendingContractBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.PendingDisposeItemBinding
import com.zalvara.tgj.common.utils.ColorParser
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.ContractDetailActivity

class WorkflowContractAdapter(val context: Context, val mode: Int) :
    RecyclerView.Adapter<WorkflowContractAdapter.WorkflowViewHolder?>() {
    /**
     * The list behind every row. Because of the private setter, outside code can change it only
     * through appendContracts and clear.
     */
    var contracts: ArrayList<PendingContractBean>? = null
        private set

    init {
        // Runs while the field is still null, so the list always exists from construction on.
        if (contracts == null) contracts = ArrayList()
    }

    fun clear() {
        if (contracts != null) {
            contracts!!.clear()
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: WorkflowViewHolder, position: Int) {
        val binding = holder.binding
        // Null number, name, project and contract type show "--". Status, sponsor and creation
        // time are passed to setText as they are.
        binding.tvContractNumber.setText(if (contracts?.get(position)?.contractNo == null) "--" else contracts?.get(position)?.contractNo)
        binding.tvContractName.setText(if (contracts?.get(position)?.contractName == null) "--" else contracts?.get(position)?.contractName)
        binding.tvContractStatus.setText(contracts?.get(position)?.state)
        // parseRgba yields [alpha, red, green, blue]
        binding.tvContractStatus.setTextColor(
            Color.rgb(
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[1] as Int,
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[2] as Int,
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[3] as Int
            )
        )
        // The background takes the alpha from element 0, while the text colour above ignores it
        // and stays opaque. For example, [51, 0, 145, 255] gives solid blue text on the same blue
        // at 51/255 opacity.
        binding.tvContractStatus.setBackgroundColor(
            Color.argb(
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[0] as Int,
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[1] as Int,
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[2] as Int,
                ColorParser.getInstance()
                    .parseRgba(contracts?.get(position)?.stateColor)[3] as Int
            )
        )
        // Matching uses the localized resource text, so moneyType must equal it exactly. Values
        // matching none of the three branches empty the label's text and remove its background.
        if (contracts?.get(position)?.moneyType == context.getString(R.string.revenue)) {
            binding.tvContractAmountType.setText(context.getString(R.string.revenue))
            binding.tvContractAmountType.setTextColor(
                context.resources
                    .getColor(R.color.F0091FF)
            )
            binding.tvContractAmountType.setBackgroundResource(R.drawable.month_rent_bg)
        } else if (contracts?.get(position)?.moneyType == context.getString(R.string.expenditures)) {
            binding.tvContractAmountType.setText(context.getString(R.string.expenditures))
            binding.tvContractAmountType.setTextColor(
                context.resources
                    .getColor(R.color.FFF3B30)
            )
            binding.tvContractAmountType.setBackgroundResource(R.drawable.text_bg_ff3b30)
        } else if (contracts?.get(position)?.moneyType == context.getString(R.string.no_amount)) {
            binding.tvContractAmountType.setText(context.getString(R.string.no_amount))
            binding.tvContractAmountType.setTextColor(
                context.resources
                    .getColor(R.color.FF8B8B8B)
            )
            binding.tvContractAmountType.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)
        } else {
            binding.tvContractAmountType.setText("")
            binding.tvContractAmountType.setBackgroundResource(0)
        }
        binding.tvProjectNameInfo.setText(if (contracts?.get(position)?.projectName == null) "--" else contracts?.get(position)?.projectName)
        binding.tvContractTypeInfo.setText(if (contracts?.get(position)?.contractType == null) "--" else contracts?.get(position)?.contractType)
        // A null result from formatCurrency is shown as "--".
        binding.tvContractAmountInfo.setText(
            if (NumberFormatUtils.formatCurrency(contracts?.get(position)?.money) == null) "--" else NumberFormatUtils.formatCurrency(
                contracts?.get(position)?.money
            )
        )
        binding.tvSponsorInfo.setText(contracts?.get(position)?.createByName)
        binding.tvInitiationTimeInfo.setText(contracts?.get(position)?.createAt)
        // The row is read again through absoluteAdapterPosition when the tap happens, not at bind
        // time.
        binding.root.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
                var modes = 1
                // Only list mode 1 can open the detail in mode 1, and only for rows whose workflow
                // is exactly "1". For example, mode 1 with workflow "0" or null gives 3, and any
                // other list mode gives 3 whatever the workflow.
                if (mode == 1) {
                    modes =
                        if (contracts?.get(holder.absoluteAdapterPosition)?.workflow.equals("1")) 1 else 3
                } else {
                    modes = 3
                }
                // A null contractId or contractNo becomes "--". moneyType is forwarded even when
                // null.
                ContractDetailActivity.start(
                    context,
                    if (contracts?.get(holder.absoluteAdapterPosition)?.contractId == null) "--" else contracts?.get(holder.absoluteAdapterPosition)?.contractId!!,
                    if (contracts?.get(holder.absoluteAdapterPosition)?.contractNo == null) "--" else contracts?.get(holder.absoluteAdapterPosition)?.contractNo!!,
                    contracts?.get(holder.absoluteAdapterPosition)?.moneyType,
                    modes
                )
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkflowViewHolder {
        val binding = PendingDisposeItemBinding
            .inflate(
                LayoutInflater.from(context), parent, false
            )
        return WorkflowViewHolder(binding)
    }

    /**
     * A null argument is ignored. Otherwise the rows are added after the existing ones and every
     * row is redrawn, so pages accumulate until clear.
     */
    fun appendContracts(contracts: ArrayList<PendingContractBean>?) {
        if (contracts != null) {
            this.contracts?.addAll(contracts)
            notifyDataSetChanged()
        }
    }

    /**
     * contracts is created in init and never set back to null, so the zero fallback only satisfies
     * the nullable type.
     */
    override fun getItemCount(): Int {
        return contracts?.size ?: 0
    }

    class WorkflowViewHolder(val binding: PendingDisposeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
