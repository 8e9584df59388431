/*
 * Hosts an AuthResultFragment in the shared common layout and passes the intent's "bundle" extra
 * on as the fragment's arguments.
 */
package com.zalvara.tgj.customer.authentication.authresult;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AuthResultActivity extends BaseActivity {

    private AuthResultFragment fragment;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // fragment is only created in initListeners, so that method must have run before this one;
        // otherwise a null fragment is added.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragment = new AuthResultFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }
}
