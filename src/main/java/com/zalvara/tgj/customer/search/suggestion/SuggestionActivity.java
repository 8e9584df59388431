/*
 * Hosts a SuggestionFragment in the common container. The launching intent's "bundle" extra
 * becomes the fragment's arguments unchanged, and initLayout mounts that fragment.
 */
package com.zalvara.tgj.customer.search.suggestion;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class SuggestionActivity extends BaseActivity {

    private SuggestionFragment suggestionFragment;

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // A missing extra yields a null bundle, so the fragment starts with no arguments.
        Bundle bundle = intent.getBundleExtra("bundle");
        suggestionFragment = new SuggestionFragment();
        suggestionFragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Relies on initListeners having created suggestionFragment beforehand.
        FragmentUtils.addFragment(getSupportFragmentManager(), suggestionFragment, R.id.ui_container);
    }
}
