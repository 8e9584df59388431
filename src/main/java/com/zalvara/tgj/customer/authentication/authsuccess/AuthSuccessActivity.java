/*
 * Hosts AuthSuccessFragment in the shared single-container layout. The intent's "bundle" extra is
 * handed to the fragment as its arguments, and the fragment itself does the loading.
 */
package com.zalvara.tgj.customer.authentication.authsuccess;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AuthSuccessActivity extends BaseActivity {

    private AuthSuccessFragment fragment;

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // initLayout adds this field to the container, so the fragment must be created here before
        // initLayout runs, or a null fragment would be added.
        fragment = new AuthSuccessFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }
}
