/*
 * Shows the user's phone number on an account-safety screen and opens phone-change,
 * password-change or account log-off screens from three tappable views. initLayout binds the
 * layout and makes this activity the click handler, onResume fills the title and phone, and
 * onClick dispatches by view id.
 */
package com.zalvara.tgj.customer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityAccountBinding;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.customer.setting.account.InputAccountActivity;
import com.zalvara.tgj.customer.setting.logoff.LogOffAccountActivity;
import com.zalvara.tgj.customer.setting.psw.modify.ModifyPSWActivity;

public class AccountActivity extends BaseActivity implements View.OnClickListener {
    ActivityAccountBinding binding;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.modifyPhoneLayout.setOnClickListener(this);
        binding.modifyPswTv.setOnClickListener(this);
        binding.tvLogOffAccount.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.account_safe));
        // Read on every resume rather than once in initLayout, so a number changed on the phone
        // screen is shown when the user comes back here.
        String phone = activityHelper.getUser().getPhone();
        binding.phoneNumberTv.setText(phone);
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {
        // Only the three ids registered in initLayout reach this switch, and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.modify_phone_layout:
                startActivity(new Intent(AccountActivity.this, InputAccountActivity.class));
                break;
            case R.id.modify_psw_tv:
                startActivity(new Intent(AccountActivity.this, ModifyPSWActivity.class));
                break;
            case R.id.tv_log_off_account:
                // Unlike the other targets, the log-off screen is opened through its launch helper
                // and is given the current phone number.
                LogOffAccountActivity.launch(AccountActivity.this, activityHelper.getUser().getPhone());
                break;
        }

    }

}
