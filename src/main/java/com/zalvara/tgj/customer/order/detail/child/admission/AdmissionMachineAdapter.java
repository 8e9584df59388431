/*
 * Shows admission machines in a RecyclerView and narrows them by a search string matched against
 * machine code and alias. It holds two lists: allMachines is the full set from setData, and
 * filteredMachines is the subset on screen. Binding, counting and click lookup all read
 * filteredMachines, so they always agree with what is displayed. A tap is reported to the
 * OnMachineSelectListener the activity registered.
 */
package com.zalvara.tgj.customer.order.detail.child.admission;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AdmissionMachineBean;
import com.zalvara.tgj.binding.ItemAdmissionMachineBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdmissionMachineAdapter extends RecyclerView.Adapter<AdmissionMachineAdapter.AdmissionMachineViewHolder>
        implements Filterable {

    /**
     * Full list from setData; filtering never changes it.
     */
    private List<AdmissionMachineBean> allMachines;
    /**
     * Rows currently displayed; this is the same object as allMachines when no query is active.
     */
    private List<AdmissionMachineBean> filteredMachines;
    private OnMachineSelectListener itemClickListener;

    public AdmissionMachineAdapter(Context context) {
    }

    private void onItemClick(AdmissionMachineAdapter.AdmissionMachineViewHolder holder, View view) {
        if (itemClickListener != null) {
            // Looks up the holder's current position in filteredMachines at click time instead of
            // the position captured when the row was bound.
            itemClickListener.onMachineSelected(filteredMachines.get(holder.getAdapterPosition()));
        }
    }

    public void onBindViewHolder(@NonNull AdmissionMachineAdapter.AdmissionMachineViewHolder holder, int position) {
        holder.binding.name.setText(filteredMachines.get(position).getName());
        // A null or empty alias or machine code shows as --, while name and address are set as
        // they are.
        holder.binding.alias.setText(TextUtils.isEmpty(filteredMachines.get(position).getAlias()) ? "--" : filteredMachines.get(position).getAlias());
        holder.binding.machineCode.setText(TextUtils.isEmpty(filteredMachines.get(position).getMachineCode()) ? "--" : filteredMachines.get(position).getMachineCode());
        holder.binding.address.setText(filteredMachines.get(position).getAddress());
        // A new click lambda is set on every bind, replacing the one left from the holder's
        // previous row.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    /**
     * Each call builds a new Filter. Android's Filter runs performFiltering off the main thread
     * and publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().trim();
                List<AdmissionMachineBean> result;
                // A blank or whitespace-only query restores the full list.
                if (TextUtils.isEmpty(charString)) {
                    result = allMachines;
                } else {
                    // Gives a case-insensitive substring match, because the query and both fields
                    // are upper-cased. For example, "ab1" matches the code "XAB12".
                    charString = charString.toUpperCase(Locale.ROOT);
                    List<AdmissionMachineBean> filtered = new ArrayList<>();

                    for (int i = 0; i < allMachines.size(); i++) {
                        if ((allMachines.get(i).getMachineCode() != null && allMachines.get(i).getMachineCode().toUpperCase(Locale.ROOT).contains(charString))
                                ||
                                (allMachines.get(i).getAlias() != null && allMachines.get(i).getAlias().toUpperCase(Locale.ROOT).contains(charString))) {
                            filtered.add(allMachines.get(i));
                        }
                    }

                    result = filtered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredMachines = (ArrayList<AdmissionMachineBean>) filterResults.values;
                // Redraws every row, since the whole list may have changed.
                notifyDataSetChanged();
            }
        };
    }

    public int getItemCount() {
        // A null list counts as zero rows, which covers the time before setData is first called.
        return (filteredMachines != null && filteredMachines.size() != 0) ? filteredMachines.size() : 0;
    }

    @NonNull
    public AdmissionMachineAdapter.AdmissionMachineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAdmissionMachineBinding binding = ItemAdmissionMachineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdmissionMachineAdapter.AdmissionMachineViewHolder(binding);
    }

    public void setOnItemClickListener(OnMachineSelectListener listener) {
        itemClickListener = listener;
    }

    public void setData(List<AdmissionMachineBean> list) {
        allMachines = list;
        // Both lists point to the new data, so any earlier filter is dropped.
        filteredMachines = list;
        notifyDataSetChanged();
    }

    class AdmissionMachineViewHolder extends RecyclerView.ViewHolder {
        ItemAdmissionMachineBinding binding;

        public AdmissionMachineViewHolder(@NonNull ItemAdmissionMachineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnMachineSelectListener {
        void onMachineSelected(AdmissionMachineBean bean);
    }

}
