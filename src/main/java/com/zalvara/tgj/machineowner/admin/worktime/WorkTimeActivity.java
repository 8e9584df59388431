/*
 * Hosts a WorkTimeFragment in the shared activity_common layout. It passes the Bundle that the
 * starting Intent carried under the "bundle" extra on as the fragment's arguments.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class WorkTimeActivity extends BaseActivity {
    private WorkTimeFragment workTimeFragment;
    @Override
    protected void initListeners() {
        // The fragment is created here and added in initLayout, so this method must have run first
        // or addFragment receives a null fragment.
        Intent intent = getIntent();
        // Null when no such extra was sent; the fragment then gets no arguments and its id stays
        // null.
        Bundle bundle = intent.getBundleExtra("bundle");
        workTimeFragment = new WorkTimeFragment();
        workTimeFragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle state) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(),workTimeFragment,R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }
    
}
