/*
 * Click handler for a row's call button: it keeps that row's Receiver and, on click, asks the
 * owning fragment, reached through the adapter, to show the call confirmation for the receiver's
 * id.
 */
package com.zalvara.tgj.home.message.chat.MeReceive;

import android.view.View;

import com.zalvara.api.bean.Receiver;

class CallClickListener implements View.OnClickListener {

    final MeReceiveFragment.ReceiveAdapter adapter;
    final Receiver receiver;

    CallClickListener(MeReceiveFragment.ReceiveAdapter adapter, Receiver receiver) {
        this.adapter = adapter;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        String id = receiver.getId();
        adapter.getFragment().showCallConfirm(id);
    }
}
