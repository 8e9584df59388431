/*
 * Shows PendingContractBean rows in a RecyclerView: each row is inflated from
 * PendingDisposeItemBinding and filled in onBindViewHolder with number, name, status, money type,
 * project, type, amount, sponsor and start time. Callers add rows with appendContracts and empty
 * them with clear. Both change the one shared contracts list and then redraw every row. Tapping a
 * row opens ContractDetailActivity with that row's id, number and money type, plus the mode given
 * to the constructor unchanged.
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

class ContractAdapter(
    val context: Context,
    val mode: Int
) : RecyclerView.Adapter<ContractAdapter.ContractViewHolder>() {
    /**
     * Backing list for all rows. Only this class replaces it, so callers read it but change it
     * through appendContracts and clear.
     */
    var contracts: ArrayList<PendingContractBean>? = null
        private set

    init {
        // The field is still null when this runs, so every adapter starts with its own empty list,
        // and contracts is never null afterwards.
        if (contracts == null) this.contracts = ArrayList()
    }

    /**
     * Empties the list in place and redraws. The same list object is kept, so later appends reuse
     * it.
     */
    fun clear() {
        if (contracts != null) {
            contracts!!.clear()
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        val binding = holder.binding
        // Text fields fall back to "--" when the bean value is null. Status, sponsor and creation
        // time have no fallback and show whatever the bean holds.
        binding.tvContractNumber.text = if (contracts?.get(position)?.contractNo == null) "--" else contracts?.get(position)?.contractNo!!
        binding.tvContractName.text = if (contracts?.get(position)?.contractName == null) "--" else contracts?.get(position)?.contractName!!
        binding.tvContractStatus.text = contracts?.get(position)?.state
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
        // The text colour uses only the three colour channels and is always opaque, while the
        // background also takes the alpha. For example, [51, 255, 0, 0] gives solid red text on a
        // red background at 51/255 opacity.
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
        // moneyType is compared with localized strings, so it must equal the resource text for the
        // device language. A value that matches none of the three empties the label's text and
        // removes its background.
        if (contracts?.get(position)?.moneyType == context.getString(R.string.revenue)) {
            binding.tvContractAmountType.text = context.getString(R.string.revenue)
            binding.tvContractAmountType.setTextColor(context.resources.getColor(R.color.F0091FF))
            binding.tvContractAmountType.setBackgroundResource(R.drawable.month_rent_bg)
        } else if (contracts?.get(position)?.moneyType == context.getString(R.string.expenditures)) {
            binding.tvContractAmountType.text = context.getString(R.string.expenditures)
            binding.tvContractAmountType.setTextColor(context.resources.getColor(R.color.FFF3B30))
            binding.tvContractAmountType.setBackgroundResource(R.drawable.text_bg_ff3b30)
        } else if (contracts?.get(position)?.moneyType == context.getString(R.string.no_amount)) {
            binding.tvContractAmountType.text = context.getString(R.string.no_amount)
            binding.tvContractAmountType.setTextColor(context.resources.getColor(R.color.FF8B8B8B))
            binding.tvContractAmountType.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)
        } else {
            binding.tvContractAmountType.text = ""
            binding.tvContractAmountType.setBackgroundResource(0)
        }
        binding.tvProjectNameInfo.text =
            if (contracts?.get(position)?.projectName == null) "--" else contracts?.get(position)?.projectName!!
        binding.tvContractTypeInfo.text =
            if (contracts?.get(position)?.contractType == null) "--" else contracts?.get(position)?.contractType!!
        // When formatCurrency returns null, the amount shows "--".
        binding.tvContractAmountInfo.text =
            if (NumberFormatUtils.formatCurrency(contracts?.get(position)?.money) == null) "--" else NumberFormatUtils.formatCurrency(
                contracts?.get(position)?.money
            )
        binding.tvSponsorInfo.text = contracts?.get(position)?.createByName
        binding.tvInitiationTimeInfo.text = contracts?.get(position)?.createAt
        // The contract is looked up again at click time through the holder's current
        // absoluteAdapterPosition, not the position captured at bind time.
        binding.root.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
                // A null contractId or contractNo is replaced by "--" before the call. moneyType
                // is passed as it is, even if null.
                ContractDetailActivity.start(
                    context, if (contracts?.get(holder.absoluteAdapterPosition)?.contractId == null) "--" else contracts?.get(
                        holder.absoluteAdapterPosition
                    )?.contractId!!, if (contracts?.get(holder.absoluteAdapterPosition)?.contractNo == null) "--" else contracts?.get(
                        holder.absoluteAdapterPosition
                    )?.contractNo!!, contracts?.get(holder.absoluteAdapterPosition)?.moneyType, mode
                )
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ContractViewHolder {
        val binding = PendingDisposeItemBinding
            .inflate(
                LayoutInflater.from(context), parent, false
            )

        return ContractViewHolder(binding)
    }

    /**
     * A null argument is ignored. Otherwise the new rows go after the existing ones and the whole
     * list is redrawn, so paged loads accumulate until clear is called.
     */
    fun appendContracts(contracts: ArrayList<PendingContractBean>?) {
        if (contracts != null) {
            this.contracts?.addAll(contracts)
            notifyDataSetChanged()
        }
    }

    /**
     * contracts is set in init and never set to null, so the zero fallback only satisfies the
     * nullable type.
     */
    override fun getItemCount(): Int {
        return contracts?.size ?: 0
    }

    class ContractViewHolder(val binding: PendingDisposeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
