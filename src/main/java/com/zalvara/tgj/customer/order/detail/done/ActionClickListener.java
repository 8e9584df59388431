/*
 * Handles taps on the fragment's settlement section, related-files section and phone field by view
 * id. The first two open their screens for the current order, and the phone tap starts the
 * call-permission request.
 */
package com.zalvara.tgj.customer.order.detail.done;

import android.os.Bundle;
import android.view.View;

import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.order.detail.material.OrderRelatedMaterialActivity;
import com.zalvara.tgj.customer.order.settlement.child.SettleAccountsListActivity;

class ActionClickListener implements View.OnClickListener {
    final LeaseOrderDetailDoneFragment fragment;

    ActionClickListener(LeaseOrderDetailDoneFragment fragment) {
        this.fragment = fragment;
    }

    // Repeated clicks are filtered by the click aspect woven in at build time.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Bundle arm = new Bundle();
        // The settlement list only needs the order id, while the materials screen receives the
        // whole OrderInfo.
        if (id == R.id.settle_accounts) {
            SettleAccountsListActivity.start(fragment.getContext(), fragment.orderInfo.getId());
        } else if (id == R.id.order_related_file) {
            OrderRelatedMaterialActivity.start(fragment.getContext(), fragment.orderInfo);
        } else if (id == R.id.phone) {
            fragment.requestCallPermission();
        }
    }
}
