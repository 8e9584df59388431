/*
 * Shows a CircleFragment in the shared container layout, giving it the launching intent's "bundle"
 * extra as arguments, and sets a transparent light status bar on every resume.
 */
package com.zalvara.tgj.home.circle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;

/**
 * 朋友圈界面
 */
public class CircleActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        Fragment circleFragment = new CircleFragment();
        // When the intent carries no "bundle" extra, the fragment receives null arguments.
        circleFragment.setArguments(getIntent().getBundleExtra("bundle"));
        FragmentUtils.addFragment(getSupportFragmentManager(), circleFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume so the style is applied again each time the screen returns to the
        // foreground.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }
}
