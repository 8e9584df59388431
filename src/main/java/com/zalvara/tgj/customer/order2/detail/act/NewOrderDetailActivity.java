/*
 * Hosts a NewOrderDetailFragment in the shared activity_common container and passes it the
 * launching Intent's "bundle" extra as its arguments.
 */
package com.zalvara.tgj.customer.order2.detail.act;

import android.os.Bundle;

import com.zalvara.api.bean.NewOrderInfo;
import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment;

public class NewOrderDetailActivity extends BaseActivity {
    private NewOrderDetailFragment detailFragment;


    @Override
    protected void initListeners() {
        this.detailFragment = new NewOrderDetailFragment();
        // The Intent must carry a "bundle" extra. If it doesn't, bundle is null and the
        // getSerializable call below throws.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        detailFragment.setArguments(bundle);

        NewOrderInfo neworderInfo=(NewOrderInfo) bundle.getSerializable("info");

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // detailFragment is only created in initListeners, so that method must run before this
        // one, or addFragment receives null.
        FragmentUtils.addFragment(getSupportFragmentManager(),detailFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {


    }
}
