/*
 * Hosts a PunchRecordFragment in the shared container layout and hands it this activity's intent
 * extras as its arguments.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.record;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class PunchRecordActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // getExtras returns null when no extras were sent, so the fragment may get null arguments.
        final Bundle bundle = getIntent().getExtras();

        Fragment target = new PunchRecordFragment();
        target.setArguments(bundle);

        // The layout must be set before the fragment is added, because ui_container has to exist
        // first.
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
