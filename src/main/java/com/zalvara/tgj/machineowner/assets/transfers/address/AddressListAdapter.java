/*
 * Shows transfer addresses in a RecyclerView, one row per bean labelled with its base name, and
 * passes taps to an optional OnAddressActionListener. setAddresses swaps in a new list and rebinds
 * every row. A tap on the whole row goes to onItemClick and a tap on the edit icon goes to
 * onAction. Both look up the bean by the holder's position when the tap happens. The last row
 * shows a bottom line in place of the divider.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.tgj.binding.AddressItemBinding;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    /**
     * May be null; clicks are then ignored.
     */
    private OnAddressActionListener listener;

    /**
     * Held by reference, not copied. It stays null until setAddresses gets a non-null list, and
     * getItemCount reports 0 rows until then.
     */
    private List<TransferAddressBean> addresses;

    public AddressListAdapter(Context context) {
    }

    /**
     * The position is read at click time rather than captured at bind time, so a row that has
     * moved since it was bound still reports its current bean.
     */
    private void handleItemClick(AddressViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemClick(addresses.get(holder.getAbsoluteAdapterPosition()));
        }
    }

    private void handleActionClick(AddressViewHolder holder, View v) {
        if (listener != null) {
            listener.onAction(addresses.get(holder.getAbsoluteAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // Both click listeners are set again on every bind because holders are recycled across
        // rows.
        holder.binding.tvAddressName.setText(addresses.get(position).getBaseName());
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
        holder.binding.imgEdit.setOnClickListener(v -> handleActionClick(holder, v));

        // 最后一项隐藏分隔线，显示底部线
        if (position == addresses.size() - 1) {
            // Both branches set both views because a recycled holder keeps the visibility from its
            // previous row. With three addresses, only position 2 hides viewLine and shows
            // bottomLine.
            holder.binding.viewLine.setVisibility(View.GONE);
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.viewLine.setVisibility(View.VISIBLE);
            holder.binding.bottomLine.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressItemBinding binding = AddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AddressViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list view rather than an exception.
        return addresses == null ? 0 : addresses.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        AddressItemBinding binding;

        public AddressViewHolder(@NonNull AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the previous list stays shown. notifyDataSetChanged rebinds
     * every row, which also moves the bottom line to the new last row.
     */
    public void setAddresses(List<TransferAddressBean> addresses) {
        if (addresses != null) {
            this.addresses = addresses;
            notifyDataSetChanged();
        }
    }

    public interface OnAddressActionListener {
        void onItemClick(TransferAddressBean transferAddressBean);

        void onAction(TransferAddressBean transferAddressBean);
    }
}
