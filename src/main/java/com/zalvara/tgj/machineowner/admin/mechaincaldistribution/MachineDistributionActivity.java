/*
 * Opens the machine distribution screen. It reads the "type" Intent extra and places a
 * MachineDistributionFragment, carrying that value as its arguments, into the shared container.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class MachineDistributionActivity extends BaseActivity {

    private Bundle arguments;

    @Override
    protected void initListeners() {
        // A missing extra defaults to 1. The value is stored under the key "id", not "type".
        int id = getIntent().getIntExtra("type",1);
        arguments = new Bundle();
        arguments.putInt("id",id);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        Fragment distributionFragment = new MachineDistributionFragment();
        // arguments is built in initListeners; if that has not run yet, it is null here.
        distributionFragment.setArguments(arguments);
        FragmentUtils.addFragment(getSupportFragmentManager(), distributionFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }
}
