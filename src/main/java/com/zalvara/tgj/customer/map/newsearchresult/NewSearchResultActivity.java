/*
 * Hosts a NewSearchResultFragment in the common container layout. The "bundle" extra of the
 * launching Intent is passed on unchanged as the fragment's arguments.
 */
package com.zalvara.tgj.customer.map.newsearchresult;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class NewSearchResultActivity extends BaseActivity {

    private NewSearchResultFragment fragment;

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // initLayout adds the fragment created here. This method must therefore run before
        // initLayout, or addFragment receives null.
        fragment = new NewSearchResultFragment();
        fragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {
    }
}
