/*
 * Shows staff as checkable rows (name, formatted phone, avatar, admin tag, divider) and narrows
 * them by a text query through getFilter. Two lists are kept: staffList is the full set and
 * filteredList is what the rows show. After setStaffList, and whenever the query is empty, both
 * fields point to the same list object. A tick in any row is written to the shown item and to
 * every full-list item with the same uid, then the whole full list goes to the
 * OnStaffCheckedListener. setStaffList must run before rows bind, because binding reads
 * filteredList directly.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.receive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.StaffListBean;
import com.zalvara.tgj.binding.SelectReceiverPersonItemBinding;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PhoneNumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class StaffSelectAdapter extends RecyclerView.Adapter<StaffSelectAdapter.StaffViewHolder> implements Filterable {
    
    class StaffViewHolder extends RecyclerView.ViewHolder {
        SelectReceiverPersonItemBinding binding;
        
        public StaffViewHolder(@NonNull SelectReceiverPersonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    Context context;
    /**
     * Full, unfiltered list; its checked flags are what the listener reports.
     */
    List<StaffListBean> staffList;
    /**
     * Rows being displayed: either staffList itself or a new list holding some of the same item
     * objects, so a flag set on a shown item is set on the shared object.
     */
    private List<StaffListBean> filteredList;
    OnStaffCheckedListener listener;
    
    public StaffSelectAdapter(Context context) {
        this.context = context;
    }
    
    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectReceiverPersonItemBinding binding = SelectReceiverPersonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StaffViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
        holder.binding.receiverPersonName.setText(filteredList.get(position).getName());
        holder.binding.receiverPersonPhoneNumber.setText(PhoneNumberFormatter.formatPhoneNumber(filteredList.get(position).getPhone()));
        holder.binding.checkReceiverPerson.setChecked(filteredList.get(position).isChecked());
        ImageLoader.loadAvatar(context, filteredList.get(position).getAvatar(), holder.binding.avatar);
        if (filteredList.get(position).isAdmin() == 0) {
            holder.binding.managerTag.setVisibility(View.GONE);
        } else {
            holder.binding.managerTag.setVisibility(View.VISIBLE);
        }
        // Both listeners are set again on every bind because holders are recycled; they read the
        // position at click time through getAdapterPosition.
        holder.binding.getRoot().setOnClickListener(v -> toggleItemChecked(holder, v));
        holder.binding.checkReceiverPerson.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(holder, buttonView, isChecked));
        // Only the last shown row hides its divider; with 4 shown rows, only position 3 hides it.
        if (position == filteredList.size() - 1) {
            holder.binding.staffListItemLine.setVisibility(View.GONE);
        } else {
            holder.binding.staffListItemLine.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Writes the change into both lists by uid, then reports the full list rather than the
     * filtered one, so the listener also sees ticks on rows hidden by the current query.
     */
    private void onCheckChanged(StaffViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        filteredList.get(holder.getAdapterPosition()).setChecked(isChecked);
        // 必须同时处理原始 list
        for (int i = 0; i < staffList.size(); i++) {
            if (filteredList.get(holder.getAdapterPosition()).getUid().equals(staffList.get(i).getUid())) {
                staffList.get(i).setChecked(isChecked);
            }
        }
        if (listener != null)
            listener.onStaffChecked(staffList);
    }
    
    /**
     * A row tap only flips the flag and the checkbox; the checkbox fires its change listener on a
     * real state change, so onCheckChanged then syncs staffList and notifies the listener.
     */
    private void toggleItemChecked(StaffViewHolder holder, View v) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (filteredList.get(holder.getAdapterPosition()).isChecked()) {
            filteredList.get(holder.getAdapterPosition()).setChecked(false);
            holder.binding.checkReceiverPerson.setChecked(false);
        } else {
            filteredList.get(holder.getAdapterPosition()).setChecked(true);
            holder.binding.checkReceiverPerson.setChecked(true);
        }
    }
    
    @Override
    public int getItemCount() {
        // filteredList is null until setStaffList runs, which yields 0 rows.
        return filteredList == null || filteredList.size() == 0 ? 0 : filteredList.size();
    }
    
    public void setStaffList(List<StaffListBean> staffList) {
        this.staffList = staffList;
        // Same reference, so no filter is in effect until getFilter is used.
        this.filteredList = staffList;
        notifyDataSetChanged();
    }
    
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().trim();
                List<StaffListBean> result;
                // A query of only whitespace counts as empty and restores the full list.
                if (TextUtils.isEmpty(charString)) {
                    result = staffList;
                } else {
                    List<StaffListBean> matchingStaff = new ArrayList<>();
                    for (int i = 0; i < staffList.size(); i++) {
                        // Case-sensitive substring match on the name or the raw phone, not the
                        // formatted text shown; a query of " 138 " is trimmed to "138" and keeps a
                        // staff whose phone is 13800001111.
                        if (staffList.get(i).getName().contains(charString) || staffList.get(i).getPhone().contains(charString)) {
                            matchingStaff.add(staffList.get(i));
                        }
                    }
                    result = matchingStaff;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the result and redraws every row, since the row
                // count can change freely.
                filteredList = (ArrayList<StaffListBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    
    public void setListener(OnStaffCheckedListener listener) {
        this.listener = listener;
    }
    
    public interface OnStaffCheckedListener {
        /**
         * Receives the full staffList after each checkbox change.
         */
        void onStaffChecked(List<StaffListBean> list);
    }
}
