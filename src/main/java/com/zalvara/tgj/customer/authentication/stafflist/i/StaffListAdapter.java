/*
 * Shows staff members as rows with their name, falling back to the phone number when the name is
 * empty, a formatted phone number and an avatar. Admin rows show a manager tag, and other rows
 * show a resign/quit button that reports that member's uid to the registered listener. The caller
 * hands over the whole list through setStaffList, which redraws every row. The row count treats a
 * missing list as empty, so the adapter can be attached before any data arrives.
 */
package com.zalvara.tgj.customer.authentication.stafflist.i;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.StaffListBean;
import com.zalvara.tgj.binding.StaffListItemBinding;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PhoneNumberFormatter;

import java.util.List;

/**
 * A team member(员工) list
 */
public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.StaffViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to this list only show up after the next
     * notify.
     */
    List<StaffListBean> staffList;

    /**
     * Optional; while it is null, taps on the resign button do nothing.
     */
    OnStaffSelectedListener listener;

    Context context;

    public StaffListAdapter(Context context) {
        this.context = context;
    }

    class StaffViewHolder extends RecyclerView.ViewHolder {

        StaffListItemBinding binding;

        public StaffViewHolder(@NonNull StaffListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Uses the position captured when the row was last bound, so the rows must be rebound whenever
     * the list changes; setStaffList does this for all of them.
     */
    private void onItemClicked(int position, View view) {
        if (listener != null) {
            listener.onStaffSelected(staffList.get(position).getUid());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {

        // Both a null and an empty name fall back to the phone, so a member who never set a name
        // still gets a readable label.
        holder.binding.tvStaffName.setText(TextUtils.isEmpty(staffList.get(position).getName()) ? staffList.get(position).getPhone() : staffList.get(position).getName());
        holder.binding.tvStaffPhoneNumber.setText(PhoneNumberFormatter.formatPhoneNumber(staffList.get(position).getPhone()));
        ImageLoader.loadAvatar(context, staffList.get(position).getAvatar(), holder.binding.imgStaffAvatar);

        // Only 0 counts as a non-admin; any other value shows the manager tag and hides the resign
        // button.
        if (staffList.get(position).isAdmin() == 0) {
            holder.binding.tvStaffManagerTag.setVisibility(View.GONE);
            holder.binding.tvResignQuit.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvStaffManagerTag.setVisibility(View.VISIBLE);
            holder.binding.tvResignQuit.setVisibility(View.GONE);
        }

        // Set again on every bind because holders are recycled, and the old listener would still
        // carry the previous row's position.
        holder.binding.tvResignQuit.setOnClickListener(view -> onItemClicked(position, view));

        // Hides the divider on the last row only; with three staff, position 2 has no line and
        // positions 0 and 1 do.
        if (position == staffList.size() - 1) {
            holder.binding.staffListItemLine.setVisibility(View.GONE);
        } else {
            holder.binding.staffListItemLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StaffListItemBinding binding = StaffListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StaffViewHolder(binding);
    }

    public void setOnStaffSelectedListener(OnStaffSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStaffList(List<StaffListBean> staffList) {
        this.staffList = staffList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setStaffList the list is null, and this reports 0 rows instead of
        // throwing.
        return staffList == null ? 0 : staffList.size();
    }

    public interface OnStaffSelectedListener {
        void onStaffSelected(String staffUid);

    }
}
