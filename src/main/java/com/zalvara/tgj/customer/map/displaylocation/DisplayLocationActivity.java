/*
 * Shows the machine-location fragment inside the shared activity_common layout. The intent's
 * "bundle" extra is passed to the fragment as its arguments.
 */
package com.zalvara.tgj.customer.map.displaylocation;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class DisplayLocationActivity extends BaseActivity {
    private DisplayLocationFragment fragment;

    @Override
    protected void initListeners() {
        fragment = new DisplayLocationFragment();
        // If the "bundle" extra is missing, the arguments are null; the fragment never reads them.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);

        // Adds the fragment created in initListeners, so that method must already have run, or a
        // null fragment is passed.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
