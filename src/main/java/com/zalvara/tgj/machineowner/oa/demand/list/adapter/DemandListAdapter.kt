/*
 * Binds demand rows into a RecyclerView and opens a detail screen when a row is tapped. The
 * fragment feeds it through addItems, which appends, and clear, which empties; both rebind every
 * row. For each row, onBindViewHolder fills the name, number, organization, fee label, deadline
 * and operate time, and bindStatus turns the numeric status into a coloured label. On click,
 * demandStatus decides which detail activity to start, passing the row's id.
 */
package com.zalvara.tgj.machineowner.oa.demand.list.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.DemandListBean
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.MyTenderListItemBinding
import com.zalvara.tgj.machineowner.oa.demand.demand.detail.DemandDetailActivity
import com.zalvara.tgj.machineowner.oa.demand.tender.detail.MyTenderDetailActivity

class DemandListAdapter: RecyclerView.Adapter<DemandListAdapter.ViewHolder> {
    lateinit var context: Context
    /**
     * Created empty in the constructor, and only that constructor assigns it because the setter is
     * private. The ?. calls therefore always reach the list once construction is done.
     */
    var items: ArrayList<DemandListBean>? = null
        private set

    constructor(context: Context) : super() {
        this.context = context
        if (items == null) {
            items = ArrayList()
        }
    }
    
    /**
     * The holder keeps the whole item binding, so binding reaches the views directly without
     * looking them up.
     */
    class ViewHolder(val binding: MyTenderListItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MyTenderListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvLeaseDemand.text = items?.get(position)?.tenderName
        holder.binding.tvLeaseDemandNumber.text = items?.get(position)?.tenderNo

        bindStatus(holder, position)

        // A charge of 0 shows the free label with its own colour and background. Any other value,
        // including null, shows the charged label.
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


        // When demandStatus is 2, the registration deadline is shown only if registration is
        // needed and status is 2. For example, demandStatus 2, registrationNeed 1 and status 1
        // shows the bid deadline instead.
        if (items?.get(position)?.demandStatus == 2) {
            if (items?.get(position)?.registrationNeed == 1 && items?.get(position)?.status == 2) {
                holder.binding.tvRegisterEndTime.text = "报名截止时间"
                holder.binding.tvRegisterEndTimeInfo.text = items?.get(position)?.registrationDeadline
            } else {
                holder.binding.tvRegisterEndTime.text = "投标截止时间"
                holder.binding.tvRegisterEndTimeInfo.text = items?.get(position)?.bidDeadline
            }
        } else {
            // For any other demandStatus, registrationNeed 1 alone selects the registration
            // deadline.
            if (items?.get(position)?.registrationNeed == 1) {
                holder.binding.tvRegisterEndTime.text = "报名截止时间"
                holder.binding.tvRegisterEndTimeInfo.text = items?.get(position)?.registrationDeadline
            } else {
                holder.binding.tvRegisterEndTime.text = "投标截止时间"
                holder.binding.tvRegisterEndTimeInfo.text = items?.get(position)?.bidDeadline
            }
        }

        // TextUtils.isEmpty is true for both null and "", and either hides the label and its
        // value. The else branch must set VISIBLE again because a recycled row may have been
        // hidden earlier.
        if (TextUtils.isEmpty(items?.get(position)?.operateTime)) {
            holder.binding.tvOperationTime.visibility = View.GONE
            holder.binding.tvOperationTimeInfo.visibility = View.GONE
        } else {
            holder.binding.tvOperationTime.visibility = View.VISIBLE
            holder.binding.tvOperationTimeInfo.visibility = View.VISIBLE
            holder.binding.tvOperationTimeInfo.text = items?.get(position)?.operateTime
        }

        // The listener is replaced on every bind and reads the row's position only when the tap
        // happens.
        holder.binding.root.setOnClickListener { view: View ->
            onItemClick(
                holder,
                view
            )
        }
    }

    private fun onItemClick(holder: ViewHolder, view: View){
        // absoluteAdapterPosition is read at click time, so the lookup follows the holder's
        // current position. demandStatus 1 opens DemandDetailActivity, and any other value,
        // including null, opens MyTenderDetailActivity.
        if (items?.get(holder.absoluteAdapterPosition)?.demandStatus == 1) {
            DemandDetailActivity.start(context, items?.get(holder.absoluteAdapterPosition)?.id)
        } else {
            MyTenderDetailActivity.start(context, items?.get(holder.absoluteAdapterPosition)?.id)
        }
    }

    private fun bindStatus(holder: ViewHolder, i: Int){
        // Visibility is reset first because status 0 hides this view, and the holder may be reused
        // for a row with another status.
        holder.binding.tvTenderType.visibility = View.VISIBLE
        // Codes 1 to 8 each set text, colour and background. A null status or a code outside 0 to
        // 8 matches no branch and keeps whatever the reused view showed before.
        when (items?.get(i)?.status) {
            0 -> holder.binding.tvTenderType.visibility = View.GONE
            1 -> {
                holder.binding.tvTenderType.text = "已报名"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.FF00B578))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.text_00b578_bg_r2)
            }
            2 -> {
                holder.binding.tvTenderType.text = "已撤销"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.FF6D7278))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.text_6d7278_bg_r2)
            }
            3 -> {
                holder.binding.tvTenderType.text = "已中标"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.F0091FF))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.month_rent_bg)
            }
            4 -> {
                holder.binding.tvTenderType.text = "已投标"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.FFA6400))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.hour_rent)
            }
            5 -> {
                holder.binding.tvTenderType.text = "未中标"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.FFF3B30))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.text_bg_ff3b30)
            }
            6 -> {
                holder.binding.tvTenderType.text = "已取消"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.FF8B8B8B))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)
            }
            7 -> {
                holder.binding.tvTenderType.text = "资审通过"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.F529EFF))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.text_bg_529eff)
            }
            8 -> {
                holder.binding.tvTenderType.text = "资审未通过"
                holder.binding.tvTenderType.setTextColor(context.resources.getColor(R.color.FFF3B30))
                holder.binding.tvTenderType.setBackgroundResource(R.drawable.text_bg_ff3b30)
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 when items is null.
        return items?.size ?: 0
    }

    fun addItems(list: List<DemandListBean>?) {
        if (list != null) {
            // New rows are added after the existing ones in the order given. notifyDataSetChanged
            // then rebinds every row rather than only the inserted range, and a null list changes
            // nothing.
            items?.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        if (items != null) {
            // Empties the same list instance in place, so items keeps pointing to it for later
            // addItems calls.
            items!!.clear()
            notifyDataSetChanged()
        }
    }
}
