/*
 * Passes a tap on a row's status button to onListClick, with the whole trucks list and the bound
 * position rather than a single truck.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.view.View;

class ItemClick implements View.OnClickListener   {
    private final HaveCarAdapter.HaveCarViewHolder holder;
    private final int position;

    private final HaveCarAdapter adapter;

    ItemClick(HaveCarAdapter adapter, HaveCarAdapter.HaveCarViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onListClick(holder,adapter.trucks,position);
    }

}
