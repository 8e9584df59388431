/*
 * Lets the error layout retry by calling the fragment's onRefresh, which goes back to page 1 and
 * requests the search again.
 */
package com.zalvara.tgj.customer.map.newlist;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final NewDevicesListFragment fragment;

    RetryClickListener(NewDevicesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRefresh();
    }
}
