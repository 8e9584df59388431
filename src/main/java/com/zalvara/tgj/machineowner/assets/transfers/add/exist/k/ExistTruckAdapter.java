/*
 * Backs the truck list: it keeps an in-memory list of TruckInfoBean rows, binds each one to an
 * item layout and reports a tapped row's truck through OnTruckSelectListener. The activity empties
 * it with clear and adds pages with addTrucks. A tap on a row's add view goes through
 * ItemClickListener, which reads trucks and listener directly, so those fields stay
 * package-visible.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add.exist.k;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TruckInfoBean;
import com.zalvara.tgj.binding.ExistTransportTruckItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ExistTruckAdapter extends RecyclerView.Adapter<ExistTruckAdapter.TruckViewHolder> {

    /**
     * Assigned only in the constructor, so in the shown code it is always a non-null list; pages
     * are appended in the order they arrive.
     */
    List<TruckInfoBean> trucks;

    OnTruckSelectListener listener;
    public ExistTruckAdapter(){
        trucks = new ArrayList<>();
    }

    public void clear(){
        if (trucks != null){
            trucks.clear();
        }
        notifyDataSetChanged();
    }

    public void addTrucks(List<TruckInfoBean> trucks){
        // A null page is ignored and causes no redraw; otherwise every row is redrawn, not only
        // the new range.
        if (trucks != null){
            this.trucks.addAll(trucks);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public TruckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExistTransportTruckItemBinding truckItemBinding = ExistTransportTruckItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new TruckViewHolder(truckItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TruckViewHolder holder, int position) {
        holder.binding.tvCarBackPlateInfo.setText(trucks.get(position).getFrontLicenseNumber());
        // A null or empty back plate is shown as "--".
        holder.binding.tvCarBackPlate.setText(TextUtils.isEmpty(trucks.get(position).getBackLicenseNumber()) ? "--" : trucks.get(position).getBackLicenseNumber());
        holder.binding.tvCarFontPlate.setText(trucks.get(position).getCarContact());
        holder.binding.tvDriverName.setText(trucks.get(position).getCarPhone());
        // A new listener is attached on every bind, and it looks up the row's position only when
        // tapped.
        holder.binding.tvAdd.setOnClickListener(new ItemClickListener(ExistTruckAdapter.this ,holder));
    }

    public void setOnTruckSelectListener(OnTruckSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return trucks == null ? 0 : trucks.size();
    }

    class TruckViewHolder extends RecyclerView.ViewHolder{
        ExistTransportTruckItemBinding binding;
        public TruckViewHolder(@NonNull ExistTransportTruckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the activity to receive the truck of a tapped row.
     */
    public interface OnTruckSelectListener{
        void onTruckSelected(TruckInfoBean truck);
    }

}
