/*
 * When the empty-or-error layout is tapped, the fragment goes back to page 1 and asks its
 * presenter again. Unlike pull-to-refresh, the adapter is not cleared first.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement;

import android.view.View;

/**
 * Click debouncing is woven into onClick by the click aspect at build time.
 */
class RefreshClickListener implements View.OnClickListener {

    final SettlementFragment fragment;

    RefreshClickListener(SettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.page = 1;
        fragment.presenter.loadSettlements(fragment.projectId, fragment.page, fragment.pageSize);
    }
}
