/*
 * Shows a plain list of strings, one text row per entry, and setItems replaces the data all at
 * once.
 */
package com.zalvara.tgj.machineowner.assets.inventory.checkasset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.binding.StringItemBinding;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringListHolder> {

    private List<String> items;

    public StringListAdapter(Context context) {
    }

    @Override
    @NonNull
    public StringListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StringItemBinding itemBinding = StringItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringListHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull StringListHolder holder, int position) {
        // The item layout's root is itself the text view, so the text is set on getRoot()
        // directly.
        holder.binding.getRoot().setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setItems supplies a non-null list.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        // The caller's list is kept as it is, and notifyDataSetChanged rebinds every visible row
        // from it.
        this.items = items;
        notifyDataSetChanged();
    }

    class StringListHolder extends RecyclerView.ViewHolder {

        StringItemBinding binding;

        public StringListHolder(@NonNull StringItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
