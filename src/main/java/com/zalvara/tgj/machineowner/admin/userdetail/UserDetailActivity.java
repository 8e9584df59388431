/*
 * Hosts UserDetailFragment in the common layout and passes the intent's "id" extra on as the
 * fragment's "id" argument. initLayout hands over the Bundle that initListeners builds, so the id
 * reaches the fragment only if initListeners runs before initLayout. Otherwise the fragment gets
 * null arguments and no user id.
 */
package com.zalvara.tgj.machineowner.admin.userdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;

public class UserDetailActivity extends BaseActivity {

    private Bundle arguments;

    @Override
    protected void initListeners() {
        String id = getIntent().getStringExtra("id");
        arguments = new Bundle();
        arguments.putString("id", id);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);

        Fragment commonFragment = new UserDetailFragment();
        commonFragment.setArguments(arguments);
        FragmentUtils.addFragment(getSupportFragmentManager(), commonFragment, R.id.ui_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume rather than once at creation.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }
}
