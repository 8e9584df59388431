/*
 * Binds a list of machine ledger entries to RecyclerView rows, one row per entry, through the
 * ItemMachineLedgerBinding held by MachineLedgerViewHolder. The list stays empty until setItems
 * supplies one, and each bind reads the current entry straight from that shared list.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.machine

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.MachineLedgerBean
import com.zalvara.tgj.binding.ItemMachineLedgerBinding

class MachineLedgerAdapter(private val context: Context) :
    RecyclerView.Adapter<MachineLedgerViewHolder>() {

    /**
     * Null until the first non-null setItems call, so getItemCount reports 0 until then.
     */
    private var items: ArrayList<MachineLedgerBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MachineLedgerViewHolder {
        return MachineLedgerViewHolder(
            ItemMachineLedgerBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /**
     * Fills six text views from the entry at position and shows "--" for any field that is null or
     * empty, so a row whose machineNo is "" reads "--".
     */
    override fun onBindViewHolder(holder: MachineLedgerViewHolder, position: Int) {
        holder.binding.tvRow1.text =
            if (TextUtils.isEmpty(items?.get(position)?.machineNo)) "--" else items?.get(position)?.machineNo
        holder.binding.tvRow2.text =
            if (TextUtils.isEmpty(items?.get(position)?.secondTypeName)) "--" else items?.get(position)?.secondTypeName
        holder.binding.tvRow4.text =
            if (TextUtils.isEmpty(items?.get(position)?.restStatus)) "--" else items?.get(position)?.restStatus
        holder.binding.tvRow5.text =
            if (TextUtils.isEmpty(items?.get(position)?.restDate)) "--" else items?.get(position)?.restDate
        holder.binding.tvRow6.text =
            if (TextUtils.isEmpty(items?.get(position)?.address)) "--" else items?.get(position)?.address
        holder.binding.tvRow7.text =
            if (TextUtils.isEmpty(items?.get(position)?.projectName)) "--" else items?.get(position)?.projectName
    }

    /**
     * A null list is ignored and the previous rows stay. Any other list is cast to ArrayList, not
     * copied, so the caller must pass an ArrayList, and later changes to it appear on the next
     * rebind.
     */
    fun setItems(items: List<MachineLedgerBean>?) {
        if (items != null) {
            this.items = items as ArrayList<MachineLedgerBean>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
