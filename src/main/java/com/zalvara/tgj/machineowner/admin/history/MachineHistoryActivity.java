/*
 * Screen for querying a machine's history trail. It passes the "bundle" Intent extra as arguments
 * to a MachineHistoryFragment and shows that fragment in the shared container layout. The fragment
 * does all the loading, so loadData is empty.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

/**
 * @description 机械历史轨迹查询界面
 */
public class MachineHistoryActivity extends BaseActivity {
    private MachineHistoryFragment historyFragment;

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        historyFragment = new MachineHistoryFragment();
        historyFragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // historyFragment is created in initListeners, so that must have run first or a null
        // fragment is added.
        FragmentUtils.addFragment(getSupportFragmentManager(), historyFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }
}
