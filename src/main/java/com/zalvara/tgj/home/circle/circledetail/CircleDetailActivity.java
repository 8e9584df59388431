/*
 * Shows one circle post with its comments (CircleDetailFragment) in the shared container layout.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class CircleDetailActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        Fragment fragment = new CircleDetailFragment();
        // The starters put their values in a Bundle under the "bundle" extra.
        fragment.setArguments(getIntent().getBundleExtra("bundle"));
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
