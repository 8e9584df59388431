/*
 * Full-screen host screen that passes the launching intent's "bundle" extra to a new
 * SignatureFragment and places it in the common layout's ui_container.
 */
package com.zalvara.tgj.customer.order.signature;

import android.os.Bundle;
import android.view.WindowManager;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class SignatureActivity extends BaseActivity {
    private SignatureFragment fragment;


    @Override
    protected void initListeners() {
        fragment = new SignatureFragment();
        // If the intent carries no "bundle" extra, the fragment gets null arguments and its
        // orderId stays null.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        fragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_common);
        // Uses the fragment field, so initListeners must already have run.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
