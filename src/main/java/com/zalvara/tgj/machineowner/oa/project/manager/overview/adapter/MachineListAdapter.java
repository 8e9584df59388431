/*
 * Shows ProjectMachineListBean rows in a RecyclerView and turns button taps into calls on an
 * OnMachineActionListener. For each row, onBindViewHolder fills the number, name, source, type,
 * status and rent-type labels. bindClickListeners then attaches a handler to each of five action
 * buttons. updateControlVisibility picks which of those buttons show, from the bean's isControls
 * value and machine status. The detail area opens MachineDetailActivity directly rather than
 * through the listener. Every handler looks up its bean in machines at tap time, so clicks always
 * resolve against the list most recently given to setMachines.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.overview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ProjectMachineListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemProjectMachineBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MachineListAdapter extends RecyclerView.Adapter<MachineListAdapter.MachineViewHolder> {
    private Context context;
    /**
     * Starts as an empty list, so binding and counting work before setMachines; setMachines then
     * keeps the caller's list by reference.
     */
    private List<ProjectMachineListBean> machines;

    /**
     * Optional; each button handler checks it for null at tap time, so taps before setListener do
     * nothing.
     */
    private OnMachineActionListener listener;

    public MachineListAdapter(Context context) {
        this.context = context;
        // At construction the field is always null, so this always creates the empty list.
        if (this.machines == null) {
            this.machines = new ArrayList<>();
        }
    }

    /**
     * Null input is ignored and the old list stays; otherwise the whole adapter redraws, which
     * also covers a list of a different length.
     */
    public void setMachines(List<ProjectMachineListBean> machines) {
        if (machines != null) {
            this.machines = machines;
            notifyDataSetChanged();
        }
    }

    class MachineViewHolder extends RecyclerView.ViewHolder {
        ItemProjectMachineBinding binding;

        public MachineViewHolder(@NonNull ItemProjectMachineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MachineViewHolder holder, int position) {
        // Empty or null machine numbers show as --.
        holder.binding.tvMachineNo.setText(TextUtils.isEmpty(machines.get(position).getMachineNo()) ? "--" : machines.get(position).getMachineNo());
        holder.binding.tvMachineName.setText(machines.get(position).getMachineName());
        if (!TextUtils.isEmpty(machines.get(position).getMachineSourceName())) {
            holder.binding.tvMachineComeFrom.setText(machines.get(position).getMachineSourceName());
            holder.binding.tvMachineComeFrom.setVisibility(View.VISIBLE);
            // A source starting with 自有 gets the first text color and background, and any other
            // non-empty source the second; an empty source hides the label.
            if (machines.get(position).getMachineSourceName().startsWith("自有")) {
                holder.binding.tvMachineComeFrom.setTextColor(context.getResources().getColor(R.color.F0091FF));
                holder.binding.tvMachineComeFrom.setBackgroundResource(R.drawable.month_rent_bg);
            }
            else {
                holder.binding.tvMachineComeFrom.setTextColor(context.getResources().getColor(R.color.FFA6400));
                holder.binding.tvMachineComeFrom.setBackgroundResource(R.drawable.hour_rent);
            }
        }
        else {
            holder.binding.tvMachineComeFrom.setVisibility(View.GONE);
        }
        holder.binding.tvMachineType.setText(machines.get(position).getSecondTypeName());
        // Status 0 hides the label. Otherwise getMachineStatusRGB is parsed with index 0 as alpha
        // and 1 to 3 as red, green, blue. For example, {128, 0, 145, 255} gives opaque blue text
        // on the same blue at about half opacity.
        if (machines.get(position).getMachineStatus() != 0) {
            holder.binding.tvMachineStatus.setText(machines.get(position).getMachineStatusName());
            holder.binding.tvMachineStatus.setVisibility(View.VISIBLE);
            holder.binding.tvMachineStatus.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[1], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[2], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[3]));
            holder.binding.tvMachineStatus.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[0], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[1], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[2], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[3]));
            // Rounded outline with 2 dp corners, sized to the label when the outline is requested.
            holder.binding.tvMachineStatus.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
                }
            });
        }
        else {
            holder.binding.tvMachineStatus.setVisibility(View.GONE);
        }
        // Rent type is styled the same way as status, but its visibility depends on a non-empty
        // name rather than a status code.
        if (!TextUtils.isEmpty(machines.get(position).getRentTypeName())) {
            holder.binding.tvMachineLeaseType.setVisibility(View.VISIBLE);
            holder.binding.tvMachineLeaseType.setText(machines.get(position).getRentTypeName());
            holder.binding.tvMachineLeaseType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[1], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[2], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[3]));
            holder.binding.tvMachineLeaseType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[0], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[1], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[2], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getRentTypeRGB())[3]));
            holder.binding.tvMachineLeaseType.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
                }
            });
        }
        else {
            holder.binding.tvMachineLeaseType.setVisibility(View.GONE);
        }
        // Both helpers run on every bind because holders are recycled; listeners and button
        // visibility left from a previous row must be overwritten.
        bindClickListeners(holder, position);
        updateControlVisibility(holder, position);
        // Position is taken from the holder when tapped, so the detail screen matches the item the
        // row shows at that moment.
        holder.binding.rlMachineNo.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    MachineDetailActivity.start(context, machines.get(holder.getAbsoluteAdapterPosition()).getMachineNo(),
                            machines.get(holder.getAbsoluteAdapterPosition()).getMid());
                }
            }
        });
    }

    /**
     * Each handler resolves its bean through getBindingAdapterPosition at tap time, so handlers
     * stay correct after items move without a rebind.
     */
    private void bindClickListeners(@NonNull MachineViewHolder holder, int position) {
        holder.binding.btnMachineJoin.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // All five handlers call the SafeClickListener base method before dispatching to
                // the listener.
                super.onSafeClick(v);
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onDelete(machines.get(holder.getBindingAdapterPosition()));
                }
            }
        });

        holder.binding.btnMachineStartWork.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onEdit(machines.get(holder.getBindingAdapterPosition()));
                }
            }
        });

        holder.binding.btnMachineStopWork.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onSelected(machines.get(holder.getBindingAdapterPosition()));
                }
            }
        });

        holder.binding.btnMachineExit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onStop(machines.get(holder.getBindingAdapterPosition()));
                }
            }
        });

        holder.binding.btnMachineDelete.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onDetail(machines.get(holder.getBindingAdapterPosition()));
                }
            }
        });
    }

    // Shows only the action buttons allowed for the machine's status.
    private void updateControlVisibility(@NonNull MachineViewHolder holder, int position) {
        // An isControls value of 0 hides the action row and all five buttons, whatever the status.
        if (machines.get(position).isControls() == 0) {
            ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.GONE);
            holder.binding.btnMachineJoin.setVisibility(View.GONE);
            holder.binding.btnMachineDelete.setVisibility(View.GONE);
            holder.binding.btnMachineExit.setVisibility(View.GONE);
            holder.binding.btnMachineStartWork.setVisibility(View.GONE);
            holder.binding.btnMachineStopWork.setVisibility(View.GONE);
        }
        else {
            // Every branch sets all six views, since a recycled holder may still carry another
            // status's visibility; leaving one out would keep a button from an earlier row.
            switch (machines.get(position).getMachineStatus()) {
                // Status 1 shows detail and select.
                case 1:
                    ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.VISIBLE);
                    holder.binding.btnMachineJoin.setVisibility(View.GONE);
                    holder.binding.btnMachineDelete.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineExit.setVisibility(View.GONE);
                    holder.binding.btnMachineStartWork.setVisibility(View.GONE);
                    holder.binding.btnMachineStopWork.setVisibility(View.VISIBLE);
                    break;
                // Status 2 shows delete and detail.
                case 2:
                    ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.VISIBLE);
                    holder.binding.btnMachineJoin.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineDelete.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineExit.setVisibility(View.GONE);
                    holder.binding.btnMachineStartWork.setVisibility(View.GONE);
                    holder.binding.btnMachineStopWork.setVisibility(View.GONE);
                    break;
                // Status 3 shows detail and edit.
                case 3:
                    ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.VISIBLE);
                    holder.binding.btnMachineJoin.setVisibility(View.GONE);
                    holder.binding.btnMachineDelete.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineExit.setVisibility(View.GONE);
                    holder.binding.btnMachineStartWork.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineStopWork.setVisibility(View.GONE);
                    break;
                // Status 4 shows detail, stop and edit.
                case 4:
                    ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.VISIBLE);
                    holder.binding.btnMachineJoin.setVisibility(View.GONE);
                    holder.binding.btnMachineDelete.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineExit.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineStartWork.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineStopWork.setVisibility(View.GONE);
                    break;
                // Status 5 hides the action row entirely, the same as isControls 0.
                case 5:
                    ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.GONE);
                    holder.binding.btnMachineJoin.setVisibility(View.GONE);
                    holder.binding.btnMachineDelete.setVisibility(View.GONE);
                    holder.binding.btnMachineExit.setVisibility(View.GONE);
                    holder.binding.btnMachineStartWork.setVisibility(View.GONE);
                    holder.binding.btnMachineStopWork.setVisibility(View.GONE);
                    break;
                // Any other status shows only detail, including status 0 when controls are
                // enabled, even though that status hides its label.
                default:
                    ((android.view.View) holder.binding.btnMachineJoin.getParent()).setVisibility(View.VISIBLE);
                    holder.binding.btnMachineJoin.setVisibility(View.GONE);
                    holder.binding.btnMachineDelete.setVisibility(View.VISIBLE);
                    holder.binding.btnMachineExit.setVisibility(View.GONE);
                    holder.binding.btnMachineStartWork.setVisibility(View.GONE);
                    holder.binding.btnMachineStopWork.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return machines == null ? 0 : machines.size();
    }

    @NonNull
    @Override
    public MachineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProjectMachineBinding binding = ItemProjectMachineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MachineViewHolder(binding);
    }

    /**
     * Replaces any earlier listener; null makes all five action buttons do nothing.
     */
    public void setListener(OnMachineActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the bean of the row whose button was tapped, looked up at tap time.
     */
    public interface OnMachineActionListener {
        void onSelected(ProjectMachineListBean bean);
        void onEdit(ProjectMachineListBean bean);
        void onDelete(ProjectMachineListBean bean);
        void onDetail(ProjectMachineListBean bean);
        void onStop(ProjectMachineListBean bean);
    }
}
