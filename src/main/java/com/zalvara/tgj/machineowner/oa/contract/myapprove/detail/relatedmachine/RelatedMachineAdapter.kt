/*
 * Binds a list of related-machine records to RecyclerView rows and opens the machine detail screen
 * when a row's number area is tapped. setData replaces the backing list and triggers a full
 * rebind. onBindViewHolder then fills each row from the bean at that position. Optional tags for
 * machine source, status and lease type are hidden when their text is empty, and status and lease
 * type take their text and background colours from colour strings run through ColorParser.
 * getItemCount reads the same list, so it reports zero until setData has been given a non-null
 * list.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.relatedmachine

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.RelatedMachineBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.DensityUtils
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.RelatedMachineItemBinding
import com.zalvara.tgj.common.utils.ColorParser
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity

class RelatedMachineAdapter(private val context: Context) :
    RecyclerView.Adapter<RelatedMachineAdapter.RelatedMachineViewHolder>() {

    /**
     * Stays null until setData receives a non-null list; every read uses safe calls, so a null
     * list gives zero rows.
     */
    private var beanList: ArrayList<RelatedMachineBean>? = null

    /**
     * A null argument is ignored and the previous rows stay on screen, while an empty list
     * replaces the data and clears the list. The whole list is rebound, not individual rows.
     */
    fun setData(list: List<RelatedMachineBean?>?) {
        if (list != null) {
            beanList = list as ArrayList<RelatedMachineBean>?
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedMachineViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding =
            RelatedMachineItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RelatedMachineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedMachineViewHolder, position: Int) {
        val binding = holder.binding

        // Indexes with the bound position; when the list is null every field below reads as null.
        val currentBean = beanList?.get(position)

        var machineNoText: String? = currentBean?.machineNo
        // Both null and empty machine numbers show "--".
        if (TextUtils.isEmpty(machineNoText)) {
            machineNoText = "--"
        }
        binding.tvMachineName.text = machineNoText

        binding.tvMachineBranch.text = currentBean?.machineName

        val sourceName: String? = currentBean?.machineSourceName
        if (!TextUtils.isEmpty(sourceName)) {
            binding.tvMachineComeFrom.text = sourceName
            // Visibility is set back to VISIBLE on every bind because a recycled holder may still
            // be GONE from an earlier item without a source name.
            binding.tvMachineComeFrom.visibility = View.VISIBLE
            // Names containing the marker text get the first colour and background pair; any other
            // non-empty name gets the second.
            if (sourceName != null && sourceName.contains("自有")) {
                binding.tvMachineComeFrom.setTextColor(context.resources.getColor(R.color.F0091FF))
                binding.tvMachineComeFrom.setBackgroundResource(R.drawable.month_rent_bg)
            } else {
                binding.tvMachineComeFrom.setTextColor(context.resources.getColor(R.color.FFA6400))
                binding.tvMachineComeFrom.setBackgroundResource(R.drawable.hour_rent)
            }
        } else {
            binding.tvMachineComeFrom.visibility = View.GONE
        }

        binding.tvMachineType.text = currentBean?.secondTypeName

        val statusName: String? = currentBean?.machineStatusName
        if (!TextUtils.isEmpty(statusName)) {
            binding.tvMachineStatus.text = statusName
            // Re-shown for the same reason as the source tag, since recycled rows may have hidden
            // it.
            binding.tvMachineStatus.visibility = View.VISIBLE
            val statusColorStr: String? = currentBean?.machineStatusColor
            // parsed color components are ordered alpha, red, green, blue
            binding.tvMachineStatus.setTextColor(
                Color.rgb(
                    ColorParser.getInstance().parseRgba(statusColorStr)[1] as Int,
                    ColorParser.getInstance().parseRgba(statusColorStr)[2] as Int,
                    ColorParser.getInstance().parseRgba(statusColorStr)[3] as Int
                )
            )
            // Unlike the text colour, the background keeps the parsed alpha, so a translucent
            // colour string gives a translucent fill behind opaque text.
            binding.tvMachineStatus.setBackgroundColor(
                Color.argb(
                    ColorParser.getInstance().parseRgba(statusColorStr)[0] as Int,
                    ColorParser.getInstance().parseRgba(statusColorStr)[1] as Int,
                    ColorParser.getInstance().parseRgba(statusColorStr)[2] as Int,
                    ColorParser.getInstance().parseRgba(statusColorStr)[3] as Int
                )
            )
            binding.tvMachineStatus.setOutlineProvider(object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline is sized from the view at the time it is queried, with a 2 dp
                    // corner radius converted to pixels for the device density.
                    outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        DensityUtils.dpToPx(context.resources, 2f).toFloat()
                    )
                }
            })
        } else {
            binding.tvMachineStatus.visibility = View.GONE
        }

        // The lease type tag follows the same rules as the status tag: it is hidden when empty,
        // otherwise it gets parsed colours and a 2 dp rounded outline.
        val leaseTypeName: String? = currentBean?.rentTypeName
        if (!TextUtils.isEmpty(leaseTypeName)) {
            binding.tvMachineLeaseType.visibility = View.VISIBLE
            binding.tvMachineLeaseType.text = currentBean?.rentTypeName
            val leaseColorStr: String? = currentBean?.rentTypeColor
            binding.tvMachineLeaseType.setTextColor(
                Color.rgb(
                    ColorParser.getInstance().parseRgba(leaseColorStr)[1] as Int,
                    ColorParser.getInstance().parseRgba(leaseColorStr)[2] as Int,
                    ColorParser.getInstance().parseRgba(leaseColorStr)[3] as Int
                )
            )
            binding.tvMachineLeaseType.setBackgroundColor(
                Color.argb(
                    ColorParser.getInstance().parseRgba(leaseColorStr)[0] as Int,
                    ColorParser.getInstance().parseRgba(leaseColorStr)[1] as Int,
                    ColorParser.getInstance().parseRgba(leaseColorStr)[2] as Int,
                    ColorParser.getInstance().parseRgba(leaseColorStr)[3] as Int
                )
            )
            binding.tvMachineLeaseType.setOutlineProvider(object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        DensityUtils.dpToPx(context.resources, 2f).toFloat()
                    )
                }
            })
        } else {
            binding.tvMachineLeaseType.visibility = View.GONE
        }

        val days: Double? = currentBean?.leaseDay
        val formattedDays: String? = NumberFormatUtils.formatTwoDecimalsOrZero(days)
        // If the formatter returns null, the row shows "--" followed by the day suffix rather than
        // an empty value.
        binding.workTime.text = (formattedDays ?: "--") + "天"

        // A fresh listener is attached on each bind and replaces the one left by the previous item
        // on this holder.
        binding.rlMachineNo.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // The position is read when the tap happens, not captured at bind time, so the
                // click uses the holder's current position even after the list has shifted.
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
                val machineNoForClick: String? =
                    beanList?.get(holder.absoluteAdapterPosition)?.machineNo
                val machineId: String? = beanList?.get(holder.absoluteAdapterPosition)?.mid
                MachineDetailActivity.start(context, machineNoForClick, machineId)
            }
        })
    }

    /**
     * Zero while the list has never been set.
     */
    override fun getItemCount(): Int {
        return beanList?.size ?: 0
    }


    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class RelatedMachineViewHolder(val binding: RelatedMachineItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
