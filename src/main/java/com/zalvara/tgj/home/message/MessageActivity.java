/*
 * Hosts a single MessageFragment in the shared container layout and passes the "bundle" extra from
 * the starting intent on as the fragment's arguments.
 */
package com.zalvara.tgj.home.message;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);

        MessageFragment messageFragment = new MessageFragment();
        // This is null when the intent carries no "bundle" extra, and the fragment then gets null
        // arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        messageFragment.setArguments(bundle);

        FragmentUtils.addFragment(getSupportFragmentManager(), messageFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }
}
