/*
 * Reloads the settlement list when the fragment's empty layout is tapped, reading the fragment's
 * presenter and orderId directly and using the same fixed value 2.
 */
package com.zalvara.tgj.customer.order.settlement.parent.fragment;

import android.view.View;

import com.zalvara.tgj.common.utils.clicks.SingleClick;

class RetryClickListener implements View.OnClickListener {
    final SettleListFragment fragment;

    RetryClickListener(SettleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        fragment.presenter.loadSettleList(fragment.orderId,2);
    }
}
