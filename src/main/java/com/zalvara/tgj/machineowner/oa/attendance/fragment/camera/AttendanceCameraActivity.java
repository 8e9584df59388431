/*
 * Hosts the attendance camera screen: it inflates a shared container layout and adds one
 * AttendanceCameraFragment into it, passing along the intent extras.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.camera;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

/**
 * 考勤相机
 */
public class AttendanceCameraActivity extends BaseActivity {


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // The launching intent's extras become the fragment's arguments, where it reads
        // "currentTime" and "currentLocation".
        Bundle bundle = getIntent().getExtras();
        AttendanceCameraFragment attendanceCameraFragment = new AttendanceCameraFragment();
        attendanceCameraFragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), attendanceCameraFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

}
