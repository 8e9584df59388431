/*
 * Binds transport supplier beans to item rows, one row per list entry. setSuppliers swaps in the
 * whole list by reference and redraws every row; until then getItemCount reports 0. Each row shows
 * the company, optional pallet-car and axis-plate lines, city, rate, contact and a spaced phone
 * number, with "--" for missing text. A tap on the phone passes the raw number to the
 * OnPhoneClickListener set by the activity.
 */
package com.zalvara.tgj.home.homepage.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TransportSupplierListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemTransportSupplierListBinding;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;

import java.util.List;

public class TransportSupplierAdapter extends RecyclerView.Adapter<TransportSupplierAdapter.SupplierViewHolder> {

    /**
     * Null until setSuppliers runs. It is held by reference, so the caller's list is the one read
     * during binding.
     */
    private List<TransportSupplierListBean> suppliers;
    private Context context;
    private OnPhoneClickListener phoneClickListener;

    public TransportSupplierAdapter(Context context) {
        this.context = context;
    }

    class SupplierViewHolder extends RecyclerView.ViewHolder {
        ItemTransportSupplierListBinding binding;

        public SupplierViewHolder(@NonNull ItemTransportSupplierListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SupplierViewHolder holder, int position) {
        holder.binding.supplierName.setText(suppliers.get(position).getCompany());

        // An optional line is set to GONE when its value is empty, so rows without pallet-car or
        // axis-plate data take no space for it. The else branches set VISIBLE again because row
        // views are recycled.
        if (TextUtils.isEmpty(suppliers.get(position).getPalletCar())) {
            holder.binding.palletCar.setVisibility(View.GONE);
        } else {
            holder.binding.palletCar.setVisibility(View.VISIBLE);
            holder.binding.palletCar.setText(String.format(context.getString(R.string.pallet_car), suppliers.get(position).getPalletCar()));
        }

        if (TextUtils.isEmpty(suppliers.get(position).getAxisPlate())) {
            holder.binding.axisPlate.setVisibility(View.GONE);
        } else {
            holder.binding.axisPlate.setVisibility(View.VISIBLE);
            holder.binding.axisPlate.setText(String.format(context.getString(R.string.axis_plate), suppliers.get(position).getAxisPlate()));
        }
        holder.binding.companyLocationDetail.setText(TextUtils.isEmpty(suppliers.get(position).getCity()) ? "--" : suppliers.get(position).getCity());
        holder.binding.invoicingTaxRateDetail.setText(TextUtils.isEmpty(suppliers.get(position).getRate()) ? "--" : suppliers.get(position).getRate());
        holder.binding.contactsDetail.setText(TextUtils.isEmpty(suppliers.get(position).getContacts()) ? "--" : suppliers.get(position).getContacts());
        // The displayed phone is split into groups by SpacedTextWatcher.formatText, using its
        // chunk sizes and separator. The click handler below reads the unformatted number from the
        // bean.
        holder.binding.contactNumberDetail.setText(TextUtils.isEmpty(suppliers.get(position).getPhone()) ? "--" : SpacedTextWatcher.formatText(suppliers.get(position).getPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        holder.binding.contactNumberDetail.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // Looks the row up again with getAbsoluteAdapterPosition instead of using the
                // position captured at bind time, which can go stale after the list changes. An
                // empty phone never reaches the listener.
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!TextUtils.isEmpty(suppliers.get(pos).getPhone())) {
                    if (phoneClickListener != null)
                        phoneClickListener.onPhoneClick(suppliers.get(pos).getPhone());
                }
            }
        });
        // Only the final row shows the foot. For example, with 5 suppliers, position 4 shows
        // it and positions 0 to 3 hide it. Both cases are set explicitly because rows are
        // recycled.
        if (position == suppliers.size() - 1) {
            holder.binding.foot.setVisibility(View.VISIBLE);
        } else {
            holder.binding.foot.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SupplierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTransportSupplierListBinding binding =
                ItemTransportSupplierListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SupplierViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return suppliers == null ? 0 : suppliers.size();
    }

    public void setOnPhoneClickListener(OnPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String number);
    }

    /**
     * Replaces the list rather than appending to it, and notifyDataSetChanged rebinds every row.
     */
    public void setSuppliers(List<TransportSupplierListBean> machines) {
        this.suppliers = machines;
        notifyDataSetChanged();
    }

}
