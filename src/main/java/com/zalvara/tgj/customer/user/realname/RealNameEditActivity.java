/*
 * Lets the user type a real name and submit it. initData inflates the layout through view binding
 * and attaches the submit button's listener. onSubmitClick either shows a toast for an empty entry
 * or passes the text to the presenter. The presenter calls back onRealNameSaved once the update
 * succeeds, and that callback writes the name into the stored user info, saves it to the session,
 * shows a success toast and closes the screen.
 */
package com.zalvara.tgj.customer.user.realname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityRealNameEditBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;

public class RealNameEditActivity extends BaseMvpActivity<RealNamePresenter> implements RealNameView {
    ActivityRealNameEditBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, RealNameEditActivity.class);
        context.startActivity(intent);
    }
    private void onSubmitClick(View view){
        // Only null or zero-length text is rejected; input made only of spaces is passed on
        // unchanged.
        if (TextUtils.isEmpty(binding.editRealNameInput.getText().toString())) {
            ToastUtils.getInstance().showToast(this, getString(R.string.please_input_your_real_name), false);
            return;
        }
        presenter.submitRealName(binding.editRealNameInput.getText().toString());
    }

    @Override
    protected void initViews() {
        // empty
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // binding stays null until this runs, and the listener set below is the only path to
        // onSubmitClick, so that method never sees a null binding.
        binding = ActivityRealNameEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnRealNameSubmit.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    protected boolean shouldReload() {
        // The toolbar title is set as a side effect here, before the method answers false.
        initToolbarWithTitle("填写姓名");
        return false;
    }

    @Override
    public RealNamePresenter createPresenter() {
        return new RealNamePresenter();
    }

    @Override
    public void onRealNameSaved(String realName) {
        // Update existing userInfo with updated name
        UserInfo userInfo = activityHelper.getUserInfo();
        userInfo.setName(realName);

        // Save the info
        UserSession.getInstance(this).saveUserInfo(userInfo);

        // Show toast
        ToastUtils.getInstance().showToast(this, "真实姓名提交成功", false);

        // Close
        finish();
    }
}
