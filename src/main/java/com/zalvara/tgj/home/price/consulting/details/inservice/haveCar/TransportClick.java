/*
 * Passes a tap on the loading-list button to onTransportClick, with the transport image list of
 * the truck at the bound position.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.view.View;

class TransportClick implements View.OnClickListener {

    private final HaveCarAdapter.HaveCarViewHolder holder;
    private final int position;

    private final HaveCarAdapter adapter;

    TransportClick(HaveCarAdapter adapter, HaveCarAdapter.HaveCarViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // Without a listener the tap is ignored.
        if (adapter.listener!=null){
            adapter.listener.onTransportClick(holder,adapter.trucks.get(position).getTransport(),position);
        }
    }

}
