/*
 * Hosts the address-edit screen. It takes the AddressInfo passed in the "info" extra, gives it to
 * a new AddressDetailFragment as that fragment's "info" argument, and places the fragment in the
 * shared activity_common container.
 */
package com.zalvara.tgj.customer.address.edit;

import android.os.Bundle;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class AddressDetailActivity extends BaseActivity {

    private AddressDetailFragment addressDetailFragment;

    @Override
    protected void initListeners() {
        AddressInfo addressInfo = (AddressInfo) getIntent().getSerializableExtra("info");
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", addressInfo);
        addressDetailFragment = new AddressDetailFragment();
        addressDetailFragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Needs addressDetailFragment to have been created by initListeners already; if it has
        // not, a null fragment is added.
        FragmentUtils.addFragment(getSupportFragmentManager(), addressDetailFragment, R.id.ui_container);
    }

}
