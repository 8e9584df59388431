/*
 * Opens the search screen: it reads the city extra from the launching intent, stores it under the
 * key "cit" in an argument bundle, and mounts a SearchFragment carrying that bundle into the
 * common container layout.
 */
package com.zalvara.tgj.customer.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    private Bundle searchArgs;

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        String city = intent.getStringExtra("city");
        searchArgs = new Bundle();
        searchArgs.putString("cit", city);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        Fragment fragment = new SearchFragment();
        // searchArgs must already have been built by initListeners, or the fragment receives null
        // arguments.
        fragment.setArguments(searchArgs);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
