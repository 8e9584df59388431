/*
 * Hosts an OrderListFragment in a shared container layout, passing the launching intent's "bundle"
 * extra to it as arguments.
 */
package com.zalvara.tgj.customer.order;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class OrderListActivity extends BaseActivity {

    private OrderListFragment orderFragment;

    @Override
    protected void initListeners() {
        // initLayout adds this fragment, so initListeners must run before it or a null fragment is
        // added. If the extra is absent, the arguments are null.
        orderFragment = new OrderListFragment();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        orderFragment.setArguments(bundle);
    }



    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), orderFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }

}
