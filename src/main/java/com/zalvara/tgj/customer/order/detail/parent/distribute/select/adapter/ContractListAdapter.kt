/*
 * Builds the contract list, in which each of its nine fixed rows holds a nested RecyclerView of
 * machines. Every bind gives that nested list a fresh LinearLayoutManager and a fresh
 * ContractMachineAdapter, each built from the constructor's Context.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.select.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.SelectDistributeContractItemBinding

class ContractListAdapter(private val context: Context) : RecyclerView.Adapter<ContractViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        // Inflates from the constructor's Context rather than the parent's context.
        val layoutInflater = LayoutInflater.from(context)
        val binding = SelectDistributeContractItemBinding.inflate(layoutInflater, parent, false)
        return ContractViewHolder(binding)
    }

    override fun getItemCount(): Int = 9

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        // New instances on each bind replace whatever a recycled holder had, so a nested list
        // always starts from its first row.
        val layoutManager = LinearLayoutManager(context)
        holder.binding.rvDistributeContractMachine.layoutManager = layoutManager
        val adapter = ContractMachineAdapter(context)
        holder.binding.rvDistributeContractMachine.adapter = adapter
    }
}
