/*
 * Machine-list screen: reads the integer "type" extra from the launching Intent and passes it to a
 * new NewMachineListFragment as the "id" argument.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

/**
 * 设备管理 新UI页面
 */
public class NewMachineListActivity extends BaseActivity {
    private Bundle arguments;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // A missing "type" extra defaults to 1, so the fragment always receives an id value.
        int id = intent.getIntExtra("type",1);

        arguments = new Bundle();
        arguments.putInt("id", id);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);

        // This reads arguments filled in initListeners; if initLayout ran first, the fragment
        // would receive null arguments.
        Fragment fragment = new NewMachineListFragment();
        fragment.setArguments(arguments);

        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
