package com.zalvara.tgj.machineowner.oa.project.manager.ledger.machine

import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.ItemMachineLedgerBinding

/**
 * viewHolder
 */
class MachineLedgerViewHolder(val binding: ItemMachineLedgerBinding) : RecyclerView.ViewHolder(binding.root)
