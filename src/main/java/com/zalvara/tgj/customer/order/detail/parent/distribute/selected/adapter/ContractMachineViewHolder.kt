/*
 * Wraps the root view of an inflated row binding. The binding is only passed to the superclass and
 * is not kept as a property.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.selected.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.ItemSelectedContractOrOrderMachineBinding

class ContractMachineViewHolder(binding: ItemSelectedContractOrOrderMachineBinding) : RecyclerView.ViewHolder(binding.root)
