/*
 * Hosts AddressFragment in the common single-container layout, forwarding the launch intent's
 * "bundle" extra as the fragment's arguments, which carry the list mode.
 */
package com.zalvara.tgj.customer.address;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AddressActivity extends BaseActivity {

    private AddressFragment fragment;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // initLayout adds this field, so it has to be created before initLayout runs.
        fragment = new AddressFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }
}
