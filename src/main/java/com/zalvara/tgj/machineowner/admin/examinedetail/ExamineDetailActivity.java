/*
 * Hosts the pending-review detail screen: it reads the "bundle" extra from the launching intent,
 * hands it unchanged to a new ExamineDetailFragment as its arguments, and places that fragment in
 * the common container layout, also applying a transparent light status bar on every resume.
 */
package com.zalvara.tgj.machineowner.admin.examinedetail;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;

/**
 * 待审详情
 */
public class ExamineDetailActivity extends BaseActivity {

    private ExamineDetailFragment fragment;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragment = new ExamineDetailFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Relies on initListeners having already created and configured the fragment; a null
        // fragment here would fail the add.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }
}
