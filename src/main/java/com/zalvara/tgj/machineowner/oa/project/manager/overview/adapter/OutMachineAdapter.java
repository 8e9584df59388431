/*
 * Shows ProjectOutMachineBean rows in a RecyclerView, one ItemProjectAddMachineBinding per row.
 * setMachines installs the list, and onBindViewHolder fills the labels and wires two taps. Tapping
 * the detail area opens MachineDetailActivity for that machine, and tapping the action button
 * hands the bean to the listener set through setOutMachineListener. The adapter keeps the caller's
 * list by reference, so clear empties that same list.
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

import com.zalvara.api.bean.ProjectOutMachineBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemProjectAddMachineBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;

import java.util.List;

public class OutMachineAdapter extends RecyclerView.Adapter<OutMachineAdapter.OutMachineViewHolder> {
    Context context;
    /**
     * Null until setMachines receives a non-null list; getItemCount treats null as empty, so no
     * row binds before then.
     */
    List<ProjectOutMachineBean> machines;
    private OnOutMachineClickListener listener;

    public OutMachineAdapter(Context context) {
        this.context = context;
    }

    public void setMachines(List<ProjectOutMachineBean> machines) {
        // A null argument is ignored and the previous list stays; otherwise the whole data set is
        // reported as changed.
        if (machines != null) {
            this.machines = machines;
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing if no list was ever set; otherwise empties the stored list in place and redraws
     * every row.
     */
    public void clear() {
        if (machines != null) {
            machines.clear();
            notifyDataSetChanged();
        }
    }

    class OutMachineViewHolder extends RecyclerView.ViewHolder {
        ItemProjectAddMachineBinding binding;

        public OutMachineViewHolder(@NonNull ItemProjectAddMachineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OutMachineViewHolder holder, int position) {
        // An empty or null machine number is shown as --.
        holder.binding.tvMachineNo.setText(TextUtils.isEmpty(machines.get(position).getMachineNo()) ? "--" : machines.get(position).getMachineNo());
        holder.binding.tvMachineName.setText(machines.get(position).getMachineName());
        // With no source name the label is hidden; a name starting with 自有 gets the first color
        // and background, any other name the second.
        if (!TextUtils.isEmpty(machines.get(position).getMachineSourceName())) {
            holder.binding.tvMachineComeFrom.setText(machines.get(position).getMachineSourceName());
            holder.binding.tvMachineComeFrom.setVisibility(View.VISIBLE);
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
        // Status 0 hides the label. Otherwise parseRgba's result is read as alpha at index 0 and
        // red, green, blue at 1 to 3. The text gets the opaque color and the background gets the
        // same color with the parsed alpha. For example, {51, 255, 0, 0} gives solid red text on
        // red at alpha 51 of 255.
        if (machines.get(position).getMachineStatus() != 0) {
            holder.binding.tvMachineStatus.setText(machines.get(position).getMachineStatusName());
            holder.binding.tvMachineStatus.setVisibility(View.VISIBLE);
            holder.binding.tvMachineStatus.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[1], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[2], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[3]));
            holder.binding.tvMachineStatus.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[0], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[1], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[2], (Integer) ColorParser.getInstance().parseRgba(machines.get(position).getMachineStatusRGB())[3]));
            // Supplies a rounded-rectangle outline matching the label's current size, with 2 dp
            // corners converted to pixels.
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
        holder.binding.tvMachineNameplateNo.setText(machines.get(position).getMachineCode());
        holder.binding.tvMachineAddressDetail.setText(machines.get(position).getAddress());
        // Listeners are replaced on every bind, and the position is read from the holder at tap
        // time, so a recycled or moved row opens the machine it now shows.
        holder.binding.itemClickRegion.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    MachineDetailActivity.start(context, machines.get(holder.getAbsoluteAdapterPosition()).getMachineNo(),
                            machines.get(holder.getAbsoluteAdapterPosition()).getMid());
                }
            }
        });

        holder.binding.tvMachineStatus.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The listener is read when tapped, so one set after binding still gets clicks
                // from rows already on screen.
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onMachineClick(machines.get(holder.getBindingAdapterPosition()));
                }
            }
        });
    }

    @NonNull
    @Override
    public OutMachineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProjectAddMachineBinding binding = ItemProjectAddMachineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OutMachineViewHolder(binding);
    }

    public void setOutMachineListener(OnOutMachineClickListener listener) {
        this.listener = listener;
    }

    public interface OnOutMachineClickListener {
        void onMachineClick(ProjectOutMachineBean bean);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list is set, which keeps onBindViewHolder away from the null list.
        return machines == null ? 0 :machines.size();
    }
}
