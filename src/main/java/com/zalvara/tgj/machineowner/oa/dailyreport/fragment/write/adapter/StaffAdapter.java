/*
 * Lists receivers in a RecyclerView, each row with a name, an avatar and a delete icon. The owner
 * hands over the list with setStaffList, and the adapter reads it in place. Tapping a row's delete
 * icon passes the whole list and the row's current position to the OnStaffSelectListener. The icon
 * is hidden on every row when the adapter was built with showCheckbox false.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.StaffListBean;
import com.zalvara.tgj.binding.ReceiverPersonItemBinding;
import com.zalvara.tgj.common.utils.ImageLoader;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {
    private List<StaffListBean> staffList;
    private Context context;
    /**
     * Fixed at construction; false hides the delete icon in every row.
     */
    private boolean showCheckbox;

    public StaffAdapter(Context context, boolean showCheckbox) {
        this.context = context;
        this.showCheckbox = showCheckbox;
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiverPersonItemBinding binding = ReceiverPersonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StaffViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
        holder.binding.tvReceiverName.setText(staffList.get(position).getName());
        ImageLoader.loadAvatar(context, staffList.get(position).getAvatar(), holder.binding.imgReceiverAvatar);
        holder.binding.imgDeleteReceiver.setOnClickListener(view -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // getAdapterPosition is read at click time, so the position stays correct after
                // rows above it change; a row not yet laid out again after a refresh has none.
                listener.onStaffSelected(staffList, holder.getAdapterPosition());
            }
        });
        if (!showCheckbox) {
            holder.binding.imgDeleteReceiver.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Until setStaffList is called the list is null and no rows are shown.
        if (staffList == null || staffList.size() == 0) {
            return 0;
        }
        return staffList.size();
    }

    //        通讯录列表
    public void setStaffList(List<StaffListBean> staffList) {
        // Every row is redrawn, since the new list may hold another number of staff.
        this.staffList = staffList;
        notifyDataSetChanged();
    }


    //    item监听接口
    public interface OnStaffSelectListener {
        void onStaffSelected(List<StaffListBean> staffs, int position);
    }

    private OnStaffSelectListener listener;

    //    提供给外部设置监听接口
    public void setOnStaffSelectListener(OnStaffSelectListener listener) {
        this.listener = listener;
    }

    class StaffViewHolder extends RecyclerView.ViewHolder {
        public StaffViewHolder(@NonNull ReceiverPersonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        ReceiverPersonItemBinding binding;
    }

}
