/*
 * Opens the location search screen for the fragment. It first hides the keyboard and saves the
 * scroll offset, then starts SuggestionActivity with request code 200 and the stored city wrapped
 * in a bundle under "bundle"; the result is read in onActivityResult.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;

class SuggestionClickListener
        implements View.OnClickListener {
    final AddCircleFragment fragment;

    SuggestionClickListener(AddCircleFragment addCircleFragment) {
        this.fragment = addCircleFragment;
    }

    @Override
    public void onClick(View v) {
        // Choose Location
        fragment.clearInputFocus();

        fragment.savedScrollY = fragment.homeScrollview.getScrollY();

        Intent searchIntent = new Intent(fragment.getActivity(), SuggestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", UserSession.getLocationStore(fragment.getActivity()).getCity());
        searchIntent.putExtra("bundle", bundle);
        fragment.startActivityForResult(searchIntent, 200);
    }
};
