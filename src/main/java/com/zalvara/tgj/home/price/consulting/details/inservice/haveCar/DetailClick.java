/*
 * Passes a tap on the certificate button to onItemClick, with the truck bean at the position bound
 * into this handler.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.view.View;

class DetailClick implements View.OnClickListener  {
    private final HaveCarAdapter.HaveCarViewHolder holder;
    private final int position;

    private final HaveCarAdapter adapter;

    DetailClick(HaveCarAdapter adapter, HaveCarAdapter.HaveCarViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // Does nothing when no listener has been set.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder, adapter.trucks.get(position), position);
        }
    }
}
