/*
 * Shows the screen for choosing an inquiry service type, where tapping the single device-type row
 * opens the write activity through ClickListener. Views are bound in initLayout and released in
 * onDestroy, so those two steps must stay paired.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.ActivityStack2;

public class ConsultingPriceActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.one_type_device)
    LinearLayout oneTypeDevice;

    /**
     * Starts this activity with a plain intent that carries no extras.
     */
    public  static void start(Context context){
        Intent intent = new Intent(context, ConsultingPriceActivity.class);
        context. startActivity(intent);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consulting_price);
        // Must follow setContentView, since binding looks up oneTypeDevice in the inflated layout;
        // the listener below needs that bound field.
        unbinder = ButterKnife.bind(this, this);
        ActivityStack2. getInstance().push(this);
        setToolbarTitle("选择询价服务类型");
        oneTypeDevice.setOnClickListener(new ClickListener(this));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
