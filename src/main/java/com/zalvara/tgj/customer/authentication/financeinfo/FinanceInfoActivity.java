/*
 * Hosts FinanceInfoFragment in the shared container layout. The intent's "bundle" extra, carrying
 * "type" and "isManager", becomes the fragment's arguments.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class FinanceInfoActivity extends BaseActivity {
    private FinanceInfoFragment fragment;
    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Created here because initLayout adds this field, so the fragment must exist before
        // initLayout runs.
        fragment = new FinanceInfoFragment();
        fragment.setArguments(bundle);
    }
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
        }
    }

    @Override
    protected void loadData() {

    }
}
