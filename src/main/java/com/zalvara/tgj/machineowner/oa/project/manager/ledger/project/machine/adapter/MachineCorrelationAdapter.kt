/*
 * Binds the machines linked to a project into eight-row cards: number, type, source, rent type,
 * status, enable date, work days and address. setMachines stores a non-null list and refreshes
 * every row; empty or null text is shown as "--".
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.machine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ContractCorrelationMachineBean
import com.zalvara.tgj.binding.ItemProjectCorrelationMachineBinding

class MachineCorrelationAdapter(
    private val context: Context
) : RecyclerView.Adapter<MachineCorrelationAdapter.ViewHolder>() {

    private var machines: List<ContractCorrelationMachineBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemProjectCorrelationMachineBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val machine = machines!![position]
        holder.binding.apply {
            tvRow1.text = orDash(machine.machineNo)
            tvRow2.text = orDash(machine.secondTypeName)
            tvRow3.text = orDash(machine.machineSourceName)
            tvRow4.text = orDash(machine.rentTypeName)
            tvRow5.text = orDash(machine.machineStatusName)
            tvRow6.text = orDash(machine.enableDate)
            tvRow7.text = machine.workDay.toString()
            tvRow8.text = orDash(machine.machineAddress)
        }
    }

    override fun getItemCount(): Int {
        return machines?.size ?: 0
    }

    fun setMachines(machines: List<ContractCorrelationMachineBean>?) {
        if (machines != null) {
            this.machines = machines
            notifyDataSetChanged()
        }
    }

    private fun orDash(text: String?): String = if (TextUtils.isEmpty(text)) "--" else text!!

    class ViewHolder(val binding: ItemProjectCorrelationMachineBinding) : RecyclerView.ViewHolder(binding.root)
}
