/*
 * Lists inventory records from InventoryListBean in the incomplete-item layout. When a record's
 * tvMachineAssetNum view is tapped, it starts StartInventoryActivity with that record's title and
 * check id. Data arrives through setItems, which swaps in the whole list and redraws; before that
 * the list counts as empty. The constructor's context formats the number text and launches the
 * activity.
 */
package com.zalvara.tgj.machineowner.assets.inventory.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.InventoryListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.InventoryIncompleteItemBinding;
import com.zalvara.tgj.machineowner.assets.inventory.detail.start.StartInventoryActivity;

import java.util.List;

public class StartInventoryAdapter extends RecyclerView.Adapter<StartInventoryAdapter.StartInventoryHolder> {

    private Context context;
    private List<InventoryListBean> items;

    public StartInventoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public StartInventoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryIncompleteItemBinding itemCheck = InventoryIncompleteItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StartInventoryHolder(itemCheck);
    }

    @Override
    public void onBindViewHolder(@NonNull StartInventoryHolder holder, int position) {
        // Each view gets the value set here, whatever its id suggests: the title goes into
        // tvInventoryPerson, the formatted number into tvInventoryAddressDetail, the address into
        // tvInventoryAddress, the machine number into tvInventoryProjectName, the asset count into
        // tvInventoryPersonDetail and the checker into tvInventoryNum.
        holder.binding.tvInventoryPerson.setText(items.get(position).getTitle());
        holder.binding.tvInventoryAddressDetail.setText(String.format(context.getString(R.string.inventory_no),
                items.get(position).getCheckNo()));
        holder.binding.tvInventoryAddress.setText(items.get(position).getAddress());
        // A null or empty machine number falls back to "--".
        holder.binding.tvInventoryProjectName.setText(TextUtils.isEmpty(items.get(position).getMachineNo()) ?
                "--" : items.get(position).getMachineNo());
        holder.binding.tvInventoryPersonDetail.setText(items.get(position).getMachineAssetCount() + "");
        holder.binding.tvInventoryNum.setText(items.get(position).getChecker());

        // Only this view carries the click handler, so a tap elsewhere on the row starts nothing
        // here.
        holder.binding.tvMachineAssetNum.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                StartInventoryActivity.start(context, items.get(holder.getAdapterPosition()).getTitle(), items.get(position).getCheckId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<InventoryListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class StartInventoryHolder extends RecyclerView.ViewHolder {

        InventoryIncompleteItemBinding binding;

        public StartInventoryHolder(@NonNull InventoryIncompleteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
