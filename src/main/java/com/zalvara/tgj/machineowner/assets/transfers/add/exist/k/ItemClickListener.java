/*
 * Handles a tap on a truck row's add view: it looks up that row's truck in the adapter and passes
 * it to the adapter's selection listener, if one is set.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add.exist.k;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ExistTruckAdapter adapter;
    final ExistTruckAdapter.TruckViewHolder holder;

    ItemClickListener(ExistTruckAdapter adapter, ExistTruckAdapter.TruckViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, so the truck matches the row's current place in
            // the list, not where it was when bound.
            adapter.listener.onTruckSelected(adapter.trucks.get(holder.getAbsoluteAdapterPosition()));
        }
    }
}
