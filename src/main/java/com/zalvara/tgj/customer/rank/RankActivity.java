/*
 * Hosts a RankFragment in a shared container layout. The intent's type extra (default 2) and its
 * LatLng extra are passed on as fragment arguments.
 */
package com.zalvara.tgj.customer.rank;

import android.os.Bundle;

import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class RankActivity extends BaseActivity {

    private RankFragment rankFragment;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // rankFragment is assigned only in initListeners; if that has not run before this line, a
        // null fragment is passed here.
        FragmentUtils.addFragment(getSupportFragmentManager(), rankFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {
        int type = getIntent().getIntExtra("type", 2);
        // The extra is read under the key LatLng but stored under latLng, which is the key
        // RankFragment reads.
        TGJLatLng latLng = (TGJLatLng) getIntent().getSerializableExtra("LatLng");
        rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("latLng", latLng);
        rankFragment.setArguments(bundle);
    }

    @Override
    protected void loadData() {

    }

}
