/*
 * Hosts the suggestion-list fragment: it hands the launching intent's "bundle" extra to the
 * fragment as its arguments and adds the fragment into the ui_container of the shared common
 * layout.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class OnlyListSuggestionActivity extends BaseActivity {

    private OnlyListSuggestionFragment fragment;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // initLayout adds this fragment, so it has to exist by then. If the "bundle" extra is
        // absent, the fragment's arguments are null.
        fragment = new OnlyListSuggestionFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
