/*
 * Hosts AuthInfoFragment in the shared activity_common layout, passing the "bundle" extra of the
 * launching intent on as the fragment's arguments.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AuthInfoActivity extends BaseActivity {

    private AuthInfoFragment fragment;

    @Override protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragment = new AuthInfoFragment();
        fragment.setArguments(bundle);
    }

    @Override protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Adds the fragment created in initListeners, so initListeners must already have run or a
        // null fragment would be added.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override protected void loadData() {

    }
}
