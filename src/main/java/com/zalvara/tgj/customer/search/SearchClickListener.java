/*
 * Opens the suggestion list screen when the search field is tapped, passing currentCity in a
 * nested Bundle under "bundle". The fragment starts it with request code 200, which its
 * onActivityResult checks.
 */
package com.zalvara.tgj.customer.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.tgj.customer.search.suggestion.showlist.OnlyListSuggestionActivity;

class SearchClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), OnlyListSuggestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", fragment.currentCity);
        i.putExtra("bundle", bundle);
        fragment.startActivityForResult(i, 200);
    }
}
