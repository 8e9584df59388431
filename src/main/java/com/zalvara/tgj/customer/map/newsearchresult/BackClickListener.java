/*
 * Click handler that finishes the activity hosting the given search-result fragment, closing the
 * whole screen rather than only the fragment.
 */
package com.zalvara.tgj.customer.map.newsearchresult;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NewSearchResultFragment fragment;

    BackClickListener(NewSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
