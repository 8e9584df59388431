/*
 * Hosts a CalculatorExplainFragment in the shared common layout and hands it the Intent's "bundle"
 * extra as its arguments. No listeners are set and no data is loaded here.
 */
package com.zalvara.tgj.home.find.calculator.calculatorexplain;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class CalculatorExplainActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);

        Fragment fragment = new CalculatorExplainFragment();
        // An absent extra yields null, so the fragment then starts with no arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
