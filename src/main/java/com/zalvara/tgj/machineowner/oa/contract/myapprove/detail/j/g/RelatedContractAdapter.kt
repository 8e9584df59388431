/*
 * Binds each related contract to a pending-dispose item row. Text fields fall back to "--" when
 * null, and the status label is coloured from the bean's stateColor. The amount-type label gets
 * its colour and background by matching moneyTypeName against string resources. The fragment
 * replaces the whole list through setContracts, which redraws every row.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.j.g

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.RelatedContractBean
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.PendingDisposeItemBinding
import com.zalvara.tgj.common.utils.ColorParser

class RelatedContractAdapter(private val context: Context) :
    RecyclerView.Adapter<RelatedContractAdapter.ViewHolder>() {

    /**
     * Starts as an empty list from init. Only setContracts replaces it, and a null argument leaves
     * it unchanged, so getItemCount reports 0 until a list arrives.
     */
    private var relatedContracts: ArrayList<RelatedContractBean>? = null

    init {
        if (relatedContracts == null) {
            relatedContracts = ArrayList()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvContractNumber.text =
            if (relatedContracts?.get(position)?.contractNo == null) "--" else relatedContracts?.get(
                position
            )?.contractNo

        holder.binding.tvContractName.text =
            if (relatedContracts?.get(position)?.contractName == null) "--" else relatedContracts?.get(
                position
            )?.contractName

        holder.binding.tvContractStatus.text = relatedContracts?.get(position)?.stateName
        // Index 0 of the parsed channels is used as alpha and indices 1 to 3 as red, green and
        // blue, matching the argument order of Color.argb below.
        val color = ColorParser.getInstance()
            .parseRgba(relatedContracts?.get(position)?.stateColor)
        // The text takes only the RGB channels, so it is always opaque, while the background
        // applies the parsed alpha to the same colour. For example, channels [51, 255, 0, 0] give
        // opaque red text on a red background at 51/255 opacity.
        holder.binding.tvContractStatus.setTextColor(
            Color.rgb(
                color[1] as Int,
                color[2] as Int,
                color[3] as Int
            )
        )
        holder.binding.tvContractStatus.setBackgroundColor(
            Color.argb(
                color[0] as Int,
                color[1] as Int,
                color[2] as Int,
                color[3] as Int
            )
        )

        // The label is matched against localized strings, so the bean must carry exactly the text
        // of R.string.revenue, expenditures or no_amount. Any other value, including null, empties
        // the label's text and removes its background.
        val moneyTypeName = relatedContracts?.get(position)?.moneyTypeName
        holder.binding.tvContractAmountType.apply {
            when (moneyTypeName) {
                this@RelatedContractAdapter.context.getString(R.string.revenue) -> {
                    text = this@RelatedContractAdapter.context.getString(R.string.revenue)
                    setTextColor(this@RelatedContractAdapter.context.resources.getColor(R.color.F0091FF))
                    setBackgroundResource(R.drawable.month_rent_bg)
                }

                this@RelatedContractAdapter.context.getString(R.string.expenditures) -> {
                    text = this@RelatedContractAdapter.context.getString(R.string.expenditures)
                    setTextColor(this@RelatedContractAdapter.context.resources.getColor(R.color.FFF3B30))
                    setBackgroundResource(R.drawable.text_bg_ff3b30)
                }

                this@RelatedContractAdapter.context.getString(R.string.no_amount) -> {
                    text = this@RelatedContractAdapter.context.getString(R.string.no_amount)
                    setTextColor(this@RelatedContractAdapter.context.resources.getColor(R.color.FF8B8B8B))
                    setBackgroundResource(R.drawable.text_bg_ff8b8b8b)
                }

                else -> {
                    text = ""
                    setBackgroundResource(0)
                }
            }
        }

        holder.binding.tvProjectNameInfo.text =
            if (relatedContracts?.get(position)?.projectName == null) "--" else relatedContracts?.get(
                position
            )?.projectName

        holder.binding.tvContractTypeInfo.text =
            if (relatedContracts?.get(position)?.contractTypeName == null) "--" else relatedContracts?.get(
                position
            )?.contractTypeName

        // The "--" fallback applies only when formatCurrency itself returns null.
        holder.binding.tvContractAmountInfo.text =
            NumberFormatUtils.formatCurrency(relatedContracts?.get(position)?.money) ?: "--"

        // Unlike the fields above, the sponsor, initiation time and status have no "--" fallback,
        // so a null value leaves the TextView blank.
        holder.binding.tvSponsorInfo.text = relatedContracts?.get(position)?.createByName
        holder.binding.tvInitiationTimeInfo.text = relatedContracts?.get(position)?.createAt

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PendingDisposeItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Stores the caller's list object itself rather than a copy, and redraws every row, because
     * any item may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setContracts(contracts: ArrayList<RelatedContractBean>?) {
        contracts?.let {
            relatedContracts = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = relatedContracts?.size ?: 0

    class ViewHolder(val binding: PendingDisposeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
