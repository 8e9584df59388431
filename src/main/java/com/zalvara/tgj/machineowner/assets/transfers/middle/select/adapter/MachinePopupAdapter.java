/*
 * Lists machine numbers in a popup and narrows them by typed text. allMachines holds the full list
 * and filteredMachines the rows shown. Binding, click lookup and item count all read
 * filteredMachines, so a tap resolves against the subset currently on screen. The chosen machine
 * is reported through OnMachineSelectListener when one is set.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.select.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MachinePopupAdapter extends RecyclerView.Adapter<MachinePopupAdapter.MachinePopupViewHolder> implements Filterable {

    Context context;
    List<AssetMachineBean> allMachines;
    /**
     * Starts as the same list object as allMachines. setMachines and an empty filter restore that
     * sharing.
     */
    List<AssetMachineBean> filteredMachines;
    OnMachineSelectListener listener;

    public MachinePopupAdapter(Context context,List<AssetMachineBean> list) {
        this.context = context;
        this.allMachines = list;
        this.filteredMachines = this.allMachines;
    }

    @NonNull
    @Override
    public MachinePopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_list_popup, parent,false);
        return new MachinePopupViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(@NonNull MachinePopupViewHolder holder, int position) {
        holder.nameText.setText(filteredMachines.get(position).getMachineNo());
        // The position captured at bind time is used to look the machine up in filteredMachines
        // when the row is tapped.
        holder.itemView.setOnClickListener(v -> notifyItemSelected(position, v));
        // The divider is hidden only under the last row. Both branches set visibility because rows
        // are recycled and may carry the other state.
        if (position==filteredMachines.size()-1){
            holder.dividerView.setVisibility(View.GONE);
        }else{
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void notifyItemSelected(int position,View v) {
        if (listener!=null){
            listener.onMachineSelected(filteredMachines.get(position));
        }
    }

    /**
     * Replacing the data also clears any active filter, since both fields then point at the new
     * list.
     */
    public void setMachines(List<AssetMachineBean>list){
        this.allMachines = list;
        this.filteredMachines = list;
        notifyDataSetChanged();
    }

    public void setOnMachineSelectListener(OnMachineSelectListener l){
        this.listener = l;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty or blank constraint shows every machine. Otherwise machine numbers are
                // matched without regard to case using Locale.ROOT. For example, " ab " becomes
                // "AB" and matches "XAB-01".
                String charSequence = constraint.toString().trim();
                List<AssetMachineBean> result;
                if (TextUtils.isEmpty(charSequence)){
                    result = allMachines;
                }else{
                    charSequence = charSequence.toUpperCase(Locale.ROOT);
                    List<AssetMachineBean> machineBeans = new ArrayList<>();
                    for (int i = 0; i < allMachines.size(); i++) {
                        if (allMachines.get(i).getMachineNo().toUpperCase(Locale.ROOT).contains(charSequence)){
                            machineBeans.add(allMachines.get(i));
                        }
                    }
                    // Only publishResults, on the main thread, stores the result in
                    // filteredMachines and refreshes the rows.
                    result = machineBeans;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredMachines = (ArrayList<AssetMachineBean>)results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredMachines == null || filteredMachines.isEmpty() ? 0 : filteredMachines.size();
    }

    class MachinePopupViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        View dividerView;
        public MachinePopupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_order_list_project_name);
            LinearLayout po = itemView.findViewById(R.id.ll_order_popup_root);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Receives the AssetMachineBean of the tapped row.
     */
    public interface OnMachineSelectListener{
        void onMachineSelected(AssetMachineBean machineBean);
    }
}
