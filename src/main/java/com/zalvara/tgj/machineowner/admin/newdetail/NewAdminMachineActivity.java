/*
 * Screen that hosts NewAdminMachineFragment inside the shared activity_common layout, passing it
 * the Bundle stored under the "bundle" extra of the launching Intent. The fragment is built in
 * initListeners and attached in initLayout, and every resume reapplies a transparent light status
 * bar.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;

/**
 * 设备管理界面 新UI界面
 */
public class NewAdminMachineActivity extends BaseActivity {
    private NewAdminMachineFragment fragment;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        // initLayout attaches whatever this field holds, so this fragment must already be built
        // when initLayout runs; if the "bundle" extra is absent, getBundleExtra returns null and
        // the fragment gets null arguments.
        fragment = new NewAdminMachineFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume, not once in onCreate, so the transparent light status bar is
        // restored after returning from another screen.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }
}
