/*
 * Feeds a RecyclerView with one row per Price, showing the type name and a currency-formatted
 * amount with its unit through two format strings. The constructor keeps the caller's list,
 * onCreateViewHolder inflates a MachineLeaseTypePriceBinding for each row and stores it in the
 * holder, and onBindViewHolder fills that binding from the Price at the same position.
 */
package com.zalvara.tgj.machineowner.admin.newlist.lease;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.Price;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MachineLeaseTypePriceBinding;

import java.text.DecimalFormat;
import java.util.List;

public class LeaseTypeAdapter extends RecyclerView.Adapter<LeaseTypeAdapter.LeaseTypeHolder> {
    private List<Price> prices;
    private Context context;
    public LeaseTypeAdapter(Context context, List<Price> prices) {
        new DecimalFormat("######0.00");
        this.context = context;
        this.prices = prices;
    }

    @Override
    public void onBindViewHolder(@NonNull LeaseTypeHolder holder, int position) {
        // An empty or null price string falls back to 0, so the row shows zero as formatted by
        // NumberFormatUtils.formatCurrency. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        double price = 0;
        if (!TextUtils.isEmpty(prices.get(position).getPrice())) {
            price = Double.parseDouble(prices.get(position).getPrice());
        }
        holder.binding.leaseType.setText(String.format(context.getString(R.string.machine_lease_type), prices.get(position).getTypeName()));
        holder.binding.leaseTypePrice.setText(String.format(context.getString(R.string.machine_lease_type_price), NumberFormatUtils.formatCurrency(price), prices.get(position).getTypeUnit()));
    }

    @NonNull
    @Override
    public LeaseTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MachineLeaseTypePriceBinding binding = MachineLeaseTypePriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LeaseTypeHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which calls prices.get with no
        // null check, is never reached in that case.
        return prices == null ? 0 : prices.size();
    }

    /**
     * Keeps the row's binding so binding a position reaches its views without looking them up
     * again.
     */
    class LeaseTypeHolder extends RecyclerView.ViewHolder {
        MachineLeaseTypePriceBinding binding;

        public LeaseTypeHolder(@NonNull MachineLeaseTypePriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
