/*
 * Hosts the inquiry home screen by placing one PriceHomeFragment into the shared activity_common
 * container.
 */
package com.zalvara.tgj.home.price;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

/**
 * 询价单首页
 */
public class PriceHomeActivity extends BaseActivity {
    public PriceHomeFragment fragment;
    public PriceHomeActivity() {
    }

    @Override
    protected void initListeners() {
        // initLayout adds this field to the container, so it must be set before initLayout runs.
        fragment = new PriceHomeFragment();
    }
    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }
}
