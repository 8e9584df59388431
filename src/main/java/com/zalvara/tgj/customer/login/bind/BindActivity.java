/*
 * Hosts BindFragment, copying the launching intent's type, author_id and thirdPartyBean extras
 * into the fragment's arguments.
 */
package com.zalvara.tgj.customer.login.bind;

import android.os.Bundle;

import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class BindActivity extends BaseActivity {

    private BindFragment bindFragment;

    /**
     * Builds the fragment here, so initLayout depends on this having run first. A missing "type"
     * extra becomes -1.
     */
    @Override
    protected void initListeners() {
        int type = getIntent().getIntExtra("type", -1);
        ThirdPartyBean thirdPartyBean = (ThirdPartyBean) getIntent().getSerializableExtra("thirdPartyBean");
        String author_id = getIntent().getStringExtra("author_id");
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("author_id", author_id);
        bundle.putSerializable("thirdPartyBean", thirdPartyBean);
        bindFragment = new BindFragment();
        bindFragment.setArguments(bundle);
    }

    /**
     * Adds the fragment built in initListeners to ui_container in the shared activity_common
     * layout.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), bindFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }

}
