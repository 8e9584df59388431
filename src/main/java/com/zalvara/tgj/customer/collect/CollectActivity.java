/*
 * Hosts the favorites list by setting the shared container layout and adding a NewCollectFragment
 * into ui_container. Loading and listeners are left to that fragment.
 */
package com.zalvara.tgj.customer.collect;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class CollectActivity extends BaseActivity {
    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(),
                new NewCollectFragment(), R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }
}
