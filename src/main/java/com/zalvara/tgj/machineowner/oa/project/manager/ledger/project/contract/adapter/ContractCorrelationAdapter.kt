/*
 * Binds contract rows into a RecyclerView. setContracts stores a non-null list and refreshes every
 * row, getItemCount reports its size, and onBindViewHolder fills each row's text fields from the
 * item at that position. Empty or null text is shown as "--", and the two amounts go through
 * NumberFormatUtils.formatCurrency.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.project.contract.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ContractCorrelationContractBean
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.ContractItemBinding

class ContractCorrelationAdapter(
    private val context: Context,
    private val columnCount: Int = 6
) : RecyclerView.Adapter<ContractCorrelationAdapter.ViewHolder>() {

    private var contracts: List<ContractCorrelationContractBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContractItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(
            binding,
            context,
            columnCount
        )
    }


    /**
     * Context.getColor(int) exists only from API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, which is 0 while contracts is
        // null, so the !! reads run only after a list has been set.
        holder.binding.apply {
            row6Line.visibility = View.GONE
            // TextUtils.isEmpty is true for both null and "", so a contract whose contractNo is ""
            // shows "--".
            tvRow1.text = if(TextUtils.isEmpty(contracts!![position].contractNo)) "--" else contracts!![position].contractNo
            tvRow2.text = if(TextUtils.isEmpty(contracts!![position].projectName)) "--" else contracts!![position].projectName
            tvRow3.text = if(TextUtils.isEmpty(contracts!![position].moneyTypeName)) "--" else contracts!![position].moneyTypeName
            tvRow4.text = NumberFormatUtils.formatCurrency(contracts!![position].money)
            tvRow5.text = if(TextUtils.isEmpty(contracts!![position].stateName)) "--" else contracts!![position].stateName
            tvRow6.text = NumberFormatUtils.formatCurrency(contracts!![position].settleFee)

            root.setBackgroundColor(context.getColor(R.color.white))
        }

    }

    override fun getItemCount(): Int {
        return contracts?.size ?: 0
    }

    fun setContracts(contracts: List<ContractCorrelationContractBean>?) {
        // A null argument is ignored, so the previous rows stay visible.
        if (contracts != null) {
            this.contracts = contracts
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        val binding: ContractItemBinding,
        context: Context,
        columnCount: Int
    ) : RecyclerView.ViewHolder(binding.root)
}
