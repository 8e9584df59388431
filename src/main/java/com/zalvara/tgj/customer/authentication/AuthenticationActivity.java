/*
 * Hosts AuthenticationFragment in the shared container layout and passes the intent's "bundle"
 * extra on as the fragment's arguments.
 */
package com.zalvara.tgj.customer.authentication;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AuthenticationActivity extends BaseActivity {

    private AuthenticationFragment fragment;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // fragment is only created in initListeners, so this shows a fragment only if that step
        // has already run; before that the field is still null.
        FragmentUtils.showFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragment = new AuthenticationFragment();
        fragment.setArguments(bundle);
    }
}
