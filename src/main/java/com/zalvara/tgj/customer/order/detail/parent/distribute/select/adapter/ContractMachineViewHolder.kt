/*
 * Wraps a nested machine row, and the binding is not kept as a property, so only itemView is
 * reachable.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.select.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.SelectDistributeContractMachineBinding

class ContractMachineViewHolder(binding: SelectDistributeContractMachineBinding) : RecyclerView.ViewHolder(binding.root)
