/*
 * Hosts the map-location screen by copying the coordinate passed in the launching intent under
 * "latLng" into a new fragment's arguments and adding that fragment to the common container
 * layout.
 */
package com.zalvara.tgj.customer.detail.maplocation;

import android.os.Bundle;

import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class MapLocationActivity extends BaseActivity {

    private MapLocationFragment fragment;

    @Override
    protected void initListeners() {
        fragment = new MapLocationFragment();
        TGJLatLng latLng = (TGJLatLng) getIntent().getSerializableExtra("latLng");
        Bundle bundle = new Bundle();
        bundle.putSerializable("latLng", latLng);
        fragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Adds the fragment created in initListeners, so that method must already have run or
        // fragment is still null here.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {

    }

}
