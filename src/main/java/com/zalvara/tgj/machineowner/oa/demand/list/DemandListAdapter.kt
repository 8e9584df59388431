/*
 * Shows a list of tender demands in a RecyclerView, one inflated row per bean, and opens the
 * detail screen when a row is tapped. Callers fill the adapter's own list through clear and
 * addItems, and both refresh the whole view. Binding maps each bean's fields onto the row,
 * choosing labels and styles from its charge and registration flags.
 */
package com.zalvara.tgj.machineowner.oa.demand.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.DemandListBean
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.MyDemandItemBinding
import com.zalvara.tgj.machineowner.oa.demand.demand.detail.DemandDetailActivity

class DemandListAdapter(val context: Context) : RecyclerView.Adapter<DemandListAdapter.DemandItemHolder>() {

    /**
     * The init block sets this to an empty list, so it is not null after construction, and only
     * clear and addItems change its contents.
     */
    var items: ArrayList<DemandListBean>? = null
        private set

    init {
        if (items == null) {
            items = arrayListOf()
        }
    }

    fun clear() {
        if (items != null) {
            items?.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * New items are appended to the existing ones, so successive pages accumulate. A null argument
     * is ignored and triggers no refresh.
     */
    fun addItems(items: List<DemandListBean>?) {
        items?.let {
            this.items?.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: DemandItemHolder, position: Int) {
        holder.binding.tvLeaseDemand.text = items?.get(position)?.tenderName
        holder.binding.tvLeaseDemandNumber.text = items?.get(position)?.tenderNo
        // Only a charge of exactly 0 gets the free label and its styling. Any other value,
        // including a null bean or a null charge, falls to the paid branch.
        if (items?.get(position)?.charge == 0) {
            holder.binding.tvDemandType.text = "免费"
            holder.binding.tvDemandType.setTextColor(context.resources.getColor(R.color.F0091FF))
            holder.binding.tvDemandType.setBackgroundResource(R.drawable.month_rent_bg)
        } else {
            holder.binding.tvDemandType.text = "收费"
            holder.binding.tvDemandType.setTextColor(context.resources.getColor(R.color.FFF3B30))
            holder.binding.tvDemandType.setBackgroundResource(R.drawable.text_bg_ff3b30)
        }
        holder.binding.tvTenderUnitInfo.text = items?.get(position)?.tenderingOrganization
        // Tenders that need registration show the registration deadline, others the bid deadline
        if (items?.get(position)?.registrationNeed == 1) {
            holder.binding.tvRegisterEndTime.text = "报名截止时间"
            holder.binding.tvRegisterEndTimeInfo.text =
                items?.get(position)?.registrationDeadline
        } else {
            holder.binding.tvRegisterEndTime.text = "投标截止时间"
            holder.binding.tvRegisterEndTimeInfo.text = items?.get(position)?.bidDeadline
        }
        // The position is read when the click happens, so a row that has moved since binding still
        // opens the matching item's id.
        holder.binding.root.setOnClickListener {
            DemandDetailActivity.start(context, items?.get(holder.absoluteAdapterPosition)?.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DemandItemHolder {
        val binding = MyDemandItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DemandItemHolder(binding)
    }

    override fun getItemCount() = items?.size ?: 0

    class DemandItemHolder(val binding: MyDemandItemBinding) : RecyclerView.ViewHolder(binding.root)

}
