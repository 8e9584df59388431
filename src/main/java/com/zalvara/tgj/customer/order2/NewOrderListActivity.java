/*
 * Hosts the order-list fragment in the common container layout and passes it the "bundle" intent
 * extra as its arguments, from which the fragment reads its starting tab type. Order data loading
 * is left to the fragment.
 */
package com.zalvara.tgj.customer.order2;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class NewOrderListActivity extends BaseActivity {

    private NewOrderListFragment fragment;
    
    @Override
    protected void initListeners() {

        fragment = new NewOrderListFragment();

        Intent intent = getIntent();
        final Bundle bundle = intent.getBundleExtra("bundle");

        fragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Relies on initListeners having already created the fragment, since it is added here by
        // reference.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
