/*
 * RecyclerView adapter that draws one card per settlement row. It formats counts and fee totals
 * and switches the card's captions between receivable and payable wording according to moneyType.
 * The list is held by reference and replaced as a whole through setItems.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.settlement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ProjectSettlementListBean;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.binding.ProjectSettlementItemBinding;

import java.util.List;

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.SettlementViewHolder> {

  private List<ProjectSettlementListBean> items;
  private Context context;

  public SettlementAdapter(Context context) {
    this.context = context;
  }

  static class SettlementViewHolder extends RecyclerView.ViewHolder {
    ProjectSettlementItemBinding binding;

    public SettlementViewHolder(@NonNull ProjectSettlementItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }


  /**
   * Values go into the bindings named here: projectName receives the formatted total pay fee,
   * receivedTotalAmountInfo the residual settle fee, and deviceNumInfo the invoice total.
   */
  @Override
  public void onBindViewHolder(@NonNull SettlementViewHolder holder, int position) {
    holder.binding.deviceNum.setText(String.valueOf(items.get(position).getMachineCount()));
    holder.binding.remainingReceivable.setText(NumberFormatUtils.formatCurrency(items.get(position).getTotalSettleFee()));
    holder.binding.tvDeviceNumInfo.setText(NumberFormatUtils.formatCurrency(items.get(position).getTotalInvoiceFee()));
    // moneyType 1 gives the project-side collection captions and 2 the supplier-side payment
    // captions; any other value leaves these three labels untouched.
    switch (items.get(position).getMoneyType()){
      case 1:
        holder.binding.tvInvoicedAmountInfo.setText("已收款总额");
        holder.binding.receivedTotalAmount.setText("剩余应收");
        holder.binding.invoicedAmount.setText("项目结算信息");
        break;
      case 2:
        holder.binding.tvInvoicedAmountInfo.setText("已付款总额");
        holder.binding.receivedTotalAmount.setText("剩余应付");
        holder.binding.invoicedAmount.setText("供应商结算信息");
        break;
    }
    holder.binding.tvProjectName.setText(NumberFormatUtils.formatCurrency(items.get(position).getTotalPayFee()));
    holder.binding.tvReceivedTotalAmountInfo.setText(NumberFormatUtils.formatCurrency(items.get(position).getResidueSettleFee()));
  }

  @NonNull
  @Override
  public SettlementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ProjectSettlementItemBinding binding = ProjectSettlementItemBinding
        .inflate(LayoutInflater.from(context), parent, false);
    return new SettlementViewHolder(binding);
  }

  /**
   * A null list is ignored, so the previous rows stay; otherwise the caller's list becomes the
   * backing list and every row is redrawn.
   */
  public void setItems(List<ProjectSettlementListBean> items) {
    if (items != null) {
      this.items = items;
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    // Before the first setItems there is no list, so zero rows are reported.
    return items == null ? 0 : items.size();
  }

}
