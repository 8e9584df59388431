/*
 * Hosts the business manager's list of business orders (BusinessManagerFragment). The starters
 * clear any screens above an existing list; startWithRefresh asks the list to reload when it shows
 * (argument "refersh", the key the fragment reads), and startWithOrderId also passes the order
 * the user came from under "orderId".
 */
package com.zalvara.tgj.home.find.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.home.find.business.manager.BusinessManagerFragment;

public class BusinessManagerActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(intent(context, new Bundle()));
    }

    public static void startWithRefresh(Context context, boolean refresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("refersh", refresh);
        context.startActivity(intent(context, bundle));
    }

    public static void startWithOrderId(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("refersh", true);
        bundle.putString("orderId", orderId);
        context.startActivity(intent(context, bundle));
    }

    private static Intent intent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BusinessManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        Fragment fragment = new BusinessManagerFragment();
        fragment.setArguments(getIntent().getBundleExtra("bundle"));
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
