/*
 * Passes a tap on the phone icon to onPhoneClick, with the phone string of the truck at the bound
 * position; this is the same call the phone text makes.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.view.View;

class PhoneIconClick implements View.OnClickListener {
    private final HaveCarAdapter.HaveCarViewHolder holder;
    private final int position;

    private final HaveCarAdapter adapter;

    PhoneIconClick(HaveCarAdapter adapter, HaveCarAdapter.HaveCarViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap does nothing.
        if (adapter.listener!=null){
            adapter.listener.onPhoneClick(holder,adapter.trucks.get(position).getPhone(),position);
        }
    }
}
