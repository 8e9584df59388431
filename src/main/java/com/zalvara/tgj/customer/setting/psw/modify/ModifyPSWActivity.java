/*
 * Hosts the password-change screen by inflating a shared container layout and adding a new
 * ModifyPSWFragment into it; its listener and data hooks do nothing.
 */
package com.zalvara.tgj.customer.setting.psw.modify;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class ModifyPSWActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), new ModifyPSWFragment(), R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
