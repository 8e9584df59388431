/*
 * Shows a read-only list of bid machines in a RecyclerView, with each row bound from a
 * DemandBidMachineListBean. Rows come from an internal list that callers fill with addItems and
 * empty with clear. Both calls redraw the whole list, so a caller replacing the data must call
 * clear before addItems or old rows stay. Binding reads the bean at the row's position on every
 * call. It styles the lease type label from the bean's leaseTypeColor string, which is parsed into
 * four channel values.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.detail.bidmachine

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
import com.zalvara.api.bean.DemandBidMachineListBean
import com.zalvara.common.util.DensityUtils
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.binding.ItemDemandTenderMachineLayoutBinding
import com.zalvara.tgj.common.utils.ColorParser

class BidMachineAdapter(
    val context: Context
) : RecyclerView.Adapter<BidMachineAdapter.BidMachineAdapterHolder>() {

    /**
     * Backing store for getItemCount and onBindViewHolder; only clear and addItems change it, so
     * between clears it only grows.
     */
    private val items = ArrayList<DemandBidMachineListBean>()//设备


    /**
     * Keeps the inflated row binding so onBindViewHolder can reach the row's views directly on
     * every rebind.
     */
    class BidMachineAdapterHolder(val binding: ItemDemandTenderMachineLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BidMachineAdapterHolder, position: Int) {
       holder.binding.apply {
            tvMachineType.text = items[position].machineTypeName
            tvStandardInfo.text = items[position].standard
            tvNumberInfo.text = items[position].count.toString()
            tvLeaseTypeInfo.text = items[position].leaseTypeName

            // The text color takes parsed elements 1 to 3 as red, green and blue and leaves out
            // element 0, so the text is always fully opaque; each element is cast to Int.
            tvLeaseTypeInfo.setTextColor(
                Color.rgb(
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[1] as Int,
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[2] as Int,
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[3] as Int
                )
            )
            // The background uses the same parse with element 0 as alpha, so the label sits on a
            // tinted copy of its own text color; elements (51, 255, 0, 0) give red text on red at
            // about 20% opacity.
            tvLeaseTypeInfo.setBackgroundColor(
                Color.argb(
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[0] as Int,
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[1] as Int,
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[2] as Int,
                    ColorParser.getInstance().parseRgba(items[position].leaseTypeColor)[3] as Int
                )
            )
            //设置圆角
            tvLeaseTypeInfo.setOutlineProvider(object : ViewOutlineProvider() {
                // The framework calls this with the view's current size, so the rounded rectangle
                // always fits the label; the corner radius is 2dp converted to pixels for this
                // context.
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        DensityUtils.dipToPx(context, 2f).toFloat()
                    )
                }
            })
            //设置预计租期
            tvExpectedPeriodInfo.text = if (TextUtils.isEmpty(items[position].leaseTypeUnit)) {
                // Without a unit the lease shows as the bare number; with one, the unit goes in
                // parentheses, so a lease of 3 with unit 月 reads 3(月).
                items[position].predictLease.toString()
            } else {
                items[position].predictLease.toString() + "(" + items[position].leaseTypeUnit + ")"
            }
            //设置数据
            tvExpectedExcludingTaxPriceInfo.text = if (TextUtils.isEmpty(items[position].leaseTypeUnit)) {
                 // The price follows the same rule: the formatted currency alone, or the formatted
                 // currency followed by a slash and the unit.
                 NumberFormatUtils.formatCurrency(items[position].predictPrice)
            } else {
                NumberFormatUtils.formatCurrency(items[position].predictPrice) + "/" + items[position].leaseTypeUnit
            }
        }

    }

    //清除数据 刷新adapter
    fun clear() {
        items.clear()
        // The whole list is redrawn because every row is gone; no removed range is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidMachineAdapterHolder {
        val binding = ItemDemandTenderMachineLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return BidMachineAdapterHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun addItems(bidMachineListData: List<DemandBidMachineListBean>) {
        // Appends after any existing rows instead of replacing them, then redraws everything.
        items.addAll(bidMachineListData)
        notifyDataSetChanged()
    }
}
