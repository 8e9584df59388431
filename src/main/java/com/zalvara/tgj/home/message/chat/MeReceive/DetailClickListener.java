/*
 * Click handler for a row's detail button: on click it starts DetailActivity from the adapter's
 * fragment and passes the receiver's mid as the "id" extra. The Receiver is captured when the row
 * is bound, so each click opens that row's entry.
 */
package com.zalvara.tgj.home.message.chat.MeReceive;

import android.content.Intent;
import android.view.View;

import com.zalvara.api.bean.Receiver;
import com.zalvara.tgj.customer.detail.DetailActivity;

class DetailClickListener implements View.OnClickListener {

    final MeReceiveFragment.ReceiveAdapter adapter;
    final Receiver receiver;

    DetailClickListener(MeReceiveFragment.ReceiveAdapter adapter, Receiver receiver) {
        this.adapter = adapter;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        String mid = receiver.getMid();
        Intent intent = new Intent(adapter.getFragment().getActivity(), DetailActivity.class);
        intent.putExtra("id", mid);
        adapter.getFragment().startActivity(intent);
    }
}
