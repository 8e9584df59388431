/*
 * Hosts the add-address screen: it inflates the shared activity_common layout and places a new
 * AddAddressFragment in ui_container, leaving listeners and data loading to that fragment.
 */
package com.zalvara.tgj.customer.address.add;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AddAddressActivity extends BaseActivity {
    @Override
    protected void initListeners() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(),new AddAddressFragment(),R.id.ui_container);
    }

    @Override
    protected void loadData() {
    }


}
