/*
 * Shows the collection list screen by setting the activity_common layout and placing a new
 * CollectionListFragment in its ui_container. The status bar is made transparent with light
 * styling on every resume, so it is restored after the user returns from other screens.
 */
package com.zalvara.tgj.machineowner.collection;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;

/**
 * 收款
 */
public class CollectionManagerActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_common);

        // ui_container comes from activity_common, so setContentView must run before this call.
        FragmentUtils.addFragment(getSupportFragmentManager(),new CollectionListFragment(),R.id.ui_container);
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtils.getInstance().setTransparentLightStatusBar(CollectionManagerActivity.this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
