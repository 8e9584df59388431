/*
 * Passes a tap on the phone text to onPhoneClick, with the phone string of the truck at the bound
 * position.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.view.View;

class PhoneClick implements View.OnClickListener{

    private final HaveCarAdapter.HaveCarViewHolder holder;
    private final int position;

    private final HaveCarAdapter adapter;
    PhoneClick(HaveCarAdapter adapter, HaveCarAdapter.HaveCarViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Skipped when the adapter has no listener.
        if (adapter.listener!=null){
            adapter.listener.onPhoneClick(holder,adapter.trucks.get(position).getPhone(),position);
        }
    }
}
