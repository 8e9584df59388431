/*
 * RecyclerView adapter that renders one row per payment plan. The fragment supplies the list
 * through setPlans, which keeps the caller's list itself and redraws every row.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.collectionplan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.CollectionPlanBean
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.binding.CollectionPlanItemBinding

class CollectionPlanAdapter(private val context: Context) :
    RecyclerView.Adapter<CollectionPlanAdapter.ViewHolder>() {
    /**
     * Stays null until the first non-null setPlans call, so until then getItemCount reports 0 and
     * no row is bound.
     */
    private var plans: ArrayList<CollectionPlanBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CollectionPlanItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = plans?.get(position)
        holder.binding.tvPlanName.text = bean?.moneyTypeName
        // A null formatting result falls back to "--". The percent is shown with a suffix, so
        // receivePercent 30 gives "30%", and the period joins the start and end dates with a fixed
        // separator.
        holder.binding.tvPlanAmountInfo.text = NumberFormatUtils.formatCurrency(bean?.planMoney) ?: "--"
        holder.binding.tvPlanProportionInfo.text = "${bean?.receivePercent}%"
        holder.binding.tvBillingPeriodInfo.text = "${bean?.startDate}至${bean?.planIntoDate}"
    }

    override fun getItemCount(): Int {
        return plans?.size ?: 0
    }

    fun setPlans(plans: ArrayList<CollectionPlanBean>?) {
        if (plans == null) return
        this.plans = plans
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: CollectionPlanItemBinding) : RecyclerView.ViewHolder(binding.root)
}
