/*
 * Hosts a SettingFragment in the shared container layout, so all of this screen's content and
 * behaviour come from that fragment, and the listener and data hooks stay empty.
 */
package com.zalvara.tgj.customer.setting;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), new SettingFragment(), R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

}
