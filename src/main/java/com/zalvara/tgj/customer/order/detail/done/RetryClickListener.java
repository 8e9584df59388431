/*
 * Reloads the order detail when the error layout is tapped, using the id of the fragment's current
 * order.
 */
package com.zalvara.tgj.customer.order.detail.done;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LeaseOrderDetailDoneFragment fragment;

    RetryClickListener(LeaseOrderDetailDoneFragment fragment) {
        this.fragment = fragment;
    }

    // Repeated clicks are filtered by the click aspect woven in at build time.
    @Override
    public void onClick(View v) {
        fragment.presenter.loadOrderDetail(fragment.orderInfo.getId());
    }
}
