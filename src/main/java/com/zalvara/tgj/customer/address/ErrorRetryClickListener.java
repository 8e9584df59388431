/*
 * Retry handler for AddressFragment's error layout: a tap asks the fragment's presenter to load
 * the list again, and showAddresses hides the error layout once data arrives.
 */
package com.zalvara.tgj.customer.address;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {

    final AddressFragment fragment;

    ErrorRetryClickListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadAddresses();
    }
}
