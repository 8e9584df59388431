/*
 * Hosts a NewVersionMineFragment in the common container layout and gives the screen a transparent
 * status bar with light styling.
 */
package com.zalvara.tgj.machineowner.newversionmine;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.StatusBarUtil;

public class NewVersionMineActivity extends BaseActivity {
    @Override
    protected void initListeners() {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), new NewVersionMineFragment(), R.id.ui_container);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after super, so the transparent light status bar is set again each
        // time the screen comes back to the foreground.
        StatusBarUtil.getInstance().setTransparentLightStatusBar(this);
    }
}
