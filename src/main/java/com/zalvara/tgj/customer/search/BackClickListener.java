/*
 * Handles the back button by passing the tap to the hosting activity's own back handling.
 */
package com.zalvara.tgj.customer.search;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    public BackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
