/*
 * Hosts a NewDevicesListFragment in the shared activity_common container. The intent's "bundle"
 * extra becomes the fragment's arguments.
 */
package com.zalvara.tgj.customer.map.newlist;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class NewDevicesListActivity extends BaseActivity {
    private NewDevicesListFragment fragment;

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Built here so initLayout can add it. The fragment reads "latlng" and "parameter" from
        // these arguments in onCreate.
        fragment = new NewDevicesListFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
