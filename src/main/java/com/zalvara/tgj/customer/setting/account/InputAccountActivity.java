/*
 * Hosts InputAccountFragment in the shared common layout by adding it to the ui_container view
 * when the layout is built. The activity has no listeners or data of its own, so all input
 * handling lives in the fragment.
 */
package com.zalvara.tgj.customer.setting.account;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class InputAccountActivity extends BaseActivity {
  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_common);

    FragmentUtils.addFragment(getSupportFragmentManager(),
        new InputAccountFragment(), R.id.ui_container);
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void loadData() {

  }
}
