/*
 * Supplies the machine rows nested inside each contract row, always three, and inflates them from
 * the Context it is given. Binding sets nothing, so each row shows its layout as inflated.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.select.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.SelectDistributeContractMachineBinding

class ContractMachineAdapter(private val context: Context) : RecyclerView.Adapter<ContractMachineViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContractMachineViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = SelectDistributeContractMachineBinding.inflate(layoutInflater, parent, false)
        return ContractMachineViewHolder(binding)
    }

    /**
     * Left empty, so every row keeps the layout's default contents.
     */
    override fun onBindViewHolder(holder: ContractMachineViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = 3
}
