/*
 * Holds one machine row's binding so the adapter can reach its views directly.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.MachineItemBinding

class MachineItemViewHolder(val binding: MachineItemBinding) : RecyclerView.ViewHolder(binding.root)
