/*
 * Hosts the clock-in screen: an AttendancePunchFragment in the shared container layout, given this
 * activity's intent extras as its arguments.
 */
package com.zalvara.tgj.machineowner.oa.attendance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.attendance.AttendancePunchFragment;

/**
 * 考勤打卡
 */
public class AttendancePunchActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        Fragment target = new AttendancePunchFragment();
        target.setArguments(getIntent().getExtras());
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), target, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
