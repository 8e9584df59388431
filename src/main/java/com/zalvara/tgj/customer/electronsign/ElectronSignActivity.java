/*
 * Hosts the signature-drawing fragment in the shared container layout, and passes the "bundle"
 * extra of the launching intent to it as the fragment's arguments.
 */
package com.zalvara.tgj.customer.electronsign;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

/**
 * <p>电子签名activity
 */
public class ElectronSignActivity extends BaseActivity {
    private ElectronSignFragment signFragment;

    @Override
    protected void initListeners() {

// The fragment has to exist before initLayout adds it to the container, so this step must run
// first.
this.signFragment = new ElectronSignFragment();
Bundle args = getIntent().getBundleExtra("bundle");
signFragment.setArguments(args);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(),this.signFragment, R.id.ui_container);


    }

    @Override
    protected void loadData() {

    }
}
