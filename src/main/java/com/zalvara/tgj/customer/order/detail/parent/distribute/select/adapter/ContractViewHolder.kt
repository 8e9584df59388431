/*
 * Keeps the binding as a property so ContractListAdapter can configure each row's nested machine
 * list.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.select.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.SelectDistributeContractItemBinding

class ContractViewHolder(val binding: SelectDistributeContractItemBinding) : RecyclerView.ViewHolder(binding.root)
