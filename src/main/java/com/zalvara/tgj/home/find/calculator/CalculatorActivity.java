/*
 * Hosts CalculatorFragment in a shared container layout. The fragment receives the bundle found
 * under the "bundle" intent extra as its arguments. The listener and data hooks do nothing.
 */
package com.zalvara.tgj.home.find.calculator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class CalculatorActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_common);

        Fragment fragment = new CalculatorFragment();
        // Null when the extra is absent, which leaves the fragment without arguments.
        Bundle b = getIntent().getBundleExtra("bundle");
        fragment.setArguments(b);
        FragmentUtils.showFragment(getSupportFragmentManager(), fragment, R.id.ui_container);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
