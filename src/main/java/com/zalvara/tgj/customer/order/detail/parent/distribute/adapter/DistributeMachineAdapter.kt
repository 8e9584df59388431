/*
 * Supplies the machine rows on the distribution screen. Each row has a quantity field with minus
 * and plus buttons and a checkbox that also toggles when its row is tapped. Listeners are set
 * again on every bind, so a recycled holder always acts on its own views.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.tgj.binding.MachineItemBinding

/**
 * 订单分发合同内机子列表
 */
class DistributeMachineAdapter(context: Context) :
    RecyclerView.Adapter<MachineItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MachineItemViewHolder {
        // Inflates with the parent's context, and attachToRoot is false because RecyclerView adds
        // the row itself.
        val binding = MachineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MachineItemViewHolder(binding)
    }

    /**
     * Returns a fixed three rows, and no data list is consulted.
     */
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(holder: MachineItemViewHolder, position: Int) {
        holder.binding.quantityEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        }
        holder.binding.decreaseButton.setOnClickListener {
            // An empty field or one that is not a whole number counts as zero.
            val num = holder.binding.quantityEdit.text.toString().toIntOrNull() ?: 0
            // Steps the value down by one, stopping at zero.
            holder.binding.quantityEdit.setText((num - 1).coerceAtLeast(0).toString())
        }
        holder.binding.increaseButton.setOnClickListener {
            val num = holder.binding.quantityEdit.text.toString().toIntOrNull() ?: 0
            // Steps the value up by one, so "4" becomes "5".
            holder.binding.quantityEdit.setText((num + 1).toString())
        }
        holder.binding.selectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->

        }
        holder.binding.selectLayout.setOnClickListener {
            // Tapping anywhere in the row flips the checkbox, which also fires the checked-change
            // listener set just above.
            holder.binding.selectCheckBox.isChecked = !holder.binding.selectCheckBox.isChecked
        }
    }
}
