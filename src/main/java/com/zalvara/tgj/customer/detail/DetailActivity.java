/*
 * Hosts a DetailFragment in the common container layout and passes the "id" and "from" intent
 * extras on as the fragment's arguments.
 */
package com.zalvara.tgj.customer.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class DetailActivity extends BaseActivity {

    private Bundle fragmentArguments;

    @Override
    protected void initListeners() {
        // initLayout reads fragmentArguments, so this must have run first. A missing extra is
        // stored as null.
        Intent intent = getIntent();
        String machineId = intent.getStringExtra("id");
        String from = intent.getStringExtra("from");
        fragmentArguments = new Bundle();
        fragmentArguments.putString("id", machineId);
        fragmentArguments.putString("from", from);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);

        Fragment detailFragment = new DetailFragment();
        detailFragment.setArguments(fragmentArguments);

        // The fragment reads its arguments in its own onCreate, so they are attached before it is
        // added.
        FragmentUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }
}
