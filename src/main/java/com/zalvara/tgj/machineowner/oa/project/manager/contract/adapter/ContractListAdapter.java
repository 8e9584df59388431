/*
 * Binds contract entries to list rows, each showing a name, a state, a money-type badge and two
 * amounts formatted as currency. The whole list is supplied through setContracts, which replaces
 * the previous list and refreshes every row.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.contract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ProjectContractListBean;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ProjectContractItemBinding;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.ContractViewHolder> {

    private Context context;
    /**
     * Null until the first setContracts call. Until then getItemCount reports 0, so no row is
     * bound.
     */
    private List<ProjectContractListBean> contracts;

    public ContractListAdapter(Context context) {
        this.context = context;
    }

    class ContractViewHolder extends RecyclerView.ViewHolder {
        ProjectContractItemBinding binding;

        public ContractViewHolder(@NonNull ProjectContractItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }


    @NonNull
    @Override
    public ContractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context. The constructor's context is used only for
        // the strings, colors and backgrounds applied while binding.
        ProjectContractItemBinding binding = ProjectContractItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContractViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ContractViewHolder holder, int position) {
        holder.binding.tvContractAmountInfo.setText( contracts.get(position).getName());
        // The money type picks the badge label, text color and background: 1 is revenue, 2 is
        // expenditures and 3 is no amount. Any other value matches no case, so the badge keeps
        // whatever a recycled row last showed.
        switch (contracts.get(position).getMoneyType() ){
            case 1:
                holder.binding.tvContractStatus.setText(context.getString(R.string.revenue));
                holder.binding.tvContractStatus.setTextColor(context.getResources().getColor(R.color.F0091FF));
                holder. binding.tvContractStatus.setBackgroundResource(R.drawable.month_rent_bg);
                break;
            case 2:
                holder.binding. tvContractStatus.setText(context.getString(R.string.expenditures));
                holder. binding.tvContractStatus.setTextColor(context.getResources().getColor(R.color.FFF3B30));
                holder. binding.tvContractStatus.setBackgroundResource(R.drawable.text_bg_ff3b30);
                break;
            case 3:
                holder.binding.tvContractStatus.setText(context.getString(R.string.no_amount));
                holder. binding.tvContractStatus.setTextColor(context.getResources().getColor(R.color.FF8B8B8B));
                holder. binding. tvContractStatus.setBackgroundResource(R.drawable.text_bg_ff8b8b8b);
                break;
        }

     holder.binding. tvContractName.setText(contracts.get(position).getState());
     // Both amounts go through Double.valueOf before NumberFormatUtils.formatCurrency, so each one
     // must be convertible to a double.
     holder.binding. tvContractAmount.setText(NumberFormatUtils.formatCurrency(Double.valueOf(contracts.get(position).getMoney())));
     holder.binding. tvContractType.setText(NumberFormatUtils.formatCurrency(Double.valueOf(contracts.get(position).getSettleMoney())));

    }

    @Override
    public int getItemCount() {
        return contracts == null ? 0 : contracts.size();
    }

    /**
     * Keeps the caller's list reference instead of copying it. A null list is ignored and leaves
     * the current rows in place.
     */
    public void setContracts(List<ProjectContractListBean> contracts) {
        if (contracts != null) {
            this.contracts = contracts;
            notifyDataSetChanged();
        }
    }

}
