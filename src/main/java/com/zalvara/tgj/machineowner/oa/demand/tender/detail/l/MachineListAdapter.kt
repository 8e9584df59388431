/*
 * Shows tendered machine entries as RecyclerView rows: type, standard, count, a lease-type badge
 * coloured from the entry's colour string, expected period and one of two price layouts. Items
 * live in machineItems, filled by setData and emptied by clear, and both calls rebind every row
 * through notifyDataSetChanged. The adapter-wide showTaxPrice flag picks the price layout on each
 * bind.
 */
package com.zalvara.tgj.machineowner.oa.demand.tender.detail.l

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.TenderBidMachineListBean
import com.zalvara.common.util.DensityUtils
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.binding.MyTenderMachineItemBinding
import com.zalvara.tgj.common.utils.ColorParser

class MachineListAdapter(val context: Context) : RecyclerView.Adapter<MachineListAdapter.MachineViewHolder>() {
    /**
     * Applies to all rows; the latest setData call decides it, even for rows added earlier.
     */
    private var showTaxPrice: Boolean = false

    private val machineItems = ArrayList<TenderBidMachineListBean>()
    class MachineViewHolder(val binding: MyTenderMachineItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MachineViewHolder {
        val binding = MyTenderMachineItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MachineViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MachineViewHolder, position: Int) {
        holder.binding.machineType.text = machineItems[position].machineTypeName
        holder.binding.standardInfo.text = machineItems[position].standard
        holder.binding.numberInfo.text = machineItems[position]?.count.toString()
        holder.binding.leaseTypeInfo.text = machineItems[position].leaseTypeName
        // parseRgba's result is read as alpha, red, green, blue: indexes 1 to 3 give an opaque
        // text colour and all four give a background of that hue with that alpha, e.g. [40, 255,
        // 120, 0] yields text rgb(255,120,0) over the same colour at alpha 40. Each element is
        // cast with as Int, so any other type throws ClassCastException.
        holder.binding.leaseTypeInfo.setTextColor(Color.rgb(ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[1] as Int, ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[2] as Int, ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[3] as Int))
        holder.binding.leaseTypeInfo.setBackgroundColor(Color.argb(ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[0] as Int, ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[1] as Int, ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[2] as Int, ColorParser.getInstance().parseRgba(machineItems[position].leaseTypeColor)[3] as Int))
        // Rounds the badge with a 2 dp radius in pixels, sized from the view's current width and
        // height whenever the outline is requested.
        holder.binding.leaseTypeInfo.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, DensityUtils.dip2px(context, 2.0f).toFloat())
            }
        })
        // TextUtils.isEmpty treats null like empty: predictLease 3 with unit day gives 3(day), and
        // without a unit just 3.
        holder.binding.expectedPeriodInfo.text = if (TextUtils.isEmpty(machineItems[position].leaseTypeUnit)) machineItems[position].predictLease.toString() else machineItems[position].predictLease.toString() + "(" + machineItems[position].leaseTypeUnit + ")"
        // Both branches set every price view's visibility because holders are recycled and may
        // carry the other layout; this branch shows totals with and without tax.
        if (showTaxPrice) {
            holder.binding.expectedExcludingTaxPrice.visibility = View.GONE
            holder.binding.expectedExcludingTaxPriceInfo.visibility = View.GONE
            holder.binding.taxTotalPrice.visibility = View.VISIBLE
            holder.binding.taxTotalPriceInfo.visibility = View.VISIBLE
            holder.binding.taxTotalPriceInfo.text = NumberFormatUtils.formatCurrency(machineItems[position].totalPrice)
            holder.binding.expectedExcludingTaxTotalPrice.visibility = View.VISIBLE
            holder.binding.expectedExcludingTaxTotalPriceInfo.visibility = View.VISIBLE
            holder.binding.expectedExcludingTaxTotalPriceInfo.text = NumberFormatUtils.formatCurrency(machineItems[position].totalPriceNoTax)
        } else {
            // Unit-price layout: predictPrice gets a /unit suffix only when a unit exists.
            holder.binding.taxTotalPrice.visibility = View.GONE
            holder.binding.taxTotalPriceInfo.visibility = View.GONE
            holder.binding.expectedExcludingTaxTotalPrice.visibility = View.GONE
            holder.binding.expectedExcludingTaxTotalPriceInfo.visibility = View.GONE
            holder.binding.expectedExcludingTaxPrice.visibility = View.VISIBLE
            holder.binding.expectedExcludingTaxPriceInfo.visibility = View.VISIBLE
            holder.binding.expectedExcludingTaxPriceInfo.text = if (TextUtils.isEmpty(machineItems[position].leaseTypeUnit)) NumberFormatUtils.formatCurrency(machineItems[position].predictPrice) else "${NumberFormatUtils.formatCurrency(machineItems[position].predictPrice)}/${machineItems[position].leaseTypeUnit}"
        }
    }

    fun clear() {
        machineItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = machineItems.size


    /**
     * Appends rather than replaces; call clear first to swap the list.
     */
    fun setData(show: Boolean, bidMachineListData: List<TenderBidMachineListBean>) {
        showTaxPrice = show
        machineItems.addAll(bidMachineListData)
        notifyDataSetChanged()
    }
}
