/*
 * Feeds a RecyclerView with four rows of ItemSelectedContractOrOrderMachineBinding. No data is
 * bound, so every row shows the layout's own default content.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.selected.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.ItemSelectedContractOrOrderMachineBinding

class ContractMachineAdapter(private val context: Context) : RecyclerView.Adapter<ContractMachineViewHolder>() {
    /**
     * The count is a constant 4, whatever the host screen holds.
     */
    override fun getItemCount(): Int = 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractMachineViewHolder {
        // The view is inflated against parent with attachToParent false, because RecyclerView
        // attaches item views itself.
        val binding = ItemSelectedContractOrOrderMachineBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ContractMachineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContractMachineViewHolder, position: Int) {
    }
}
