/*
 * Final step of a phone sign-up. It shows the number passed in the 'phone' extra, takes a password
 * of at least 8 trimmed characters, lets the user toggle whether it is shown, and on confirm asks
 * SetPSWPresenter to set it. The presenter reports back through SetPSWView in a fixed order:
 * onRegisterSuccess only shows a toast, then onUserInfoFetched stores the fetched profile,
 * registers the push client id, finishes this screen and calls ActivityStack.finishAll.
 */
package com.zalvara.tgj.customer.login.setpwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack;

public class SetPSWActivity extends BaseMvpActivity<SetPSWPresenter> implements SetPSWView {
    @BindView(R.id.input_psw_et)
    EditText inputPswEt;
    @BindView(R.id.show_plaintext_password_chk)
    CheckBox showPlaintextPasswordChk;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    /**
     * Read once from the starting intent. It is null if the 'phone' extra is absent; the label
     * then shows nothing and the confirm request carries a null phone.
     */
    private String phone;

    @Override
    protected void initViews() {
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in it
        // and fails on any that are missing.
        setContentView(R.layout.activity_set_psw);
        ButterKnife.bind(this);
        confirmBtn.setAlpha(0.3f);//按钮不可点击时的效果
        showPlaintextPasswordChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setPasswordVisible(isChecked);
            }
        });
        inputPswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the trimmed length decides. Eight spaces trim to length 0 and keep the
                // button locked, while 'abc12345' (length 8) unlocks it.
                if (!TextUtils.isEmpty(inputPswEt.getText().toString().trim()) && inputPswEt.getText().toString().trim().length() >= 8) {//密码满足条件
                    confirmBtn.setEnabled(true);//放开按钮可点击的限制
                    confirmBtn.setAlpha(1f);//设置下按钮的样式
                } else {
                    confirmBtn.setEnabled(false);//锁定不可点击
                    confirmBtn.setAlpha(0.3f);//设置下按钮样式
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
        // Starts masked, matching the unchecked state of the show-password box.
        inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        phoneNumberTv.setText(phone);
    }

    @Override
    public SetPSWPresenter createPresenter() {
        return new SetPSWPresenter();
    }

    @Override
    public void onRegisterSuccess(LoginInfo loginInfo) {
        // Only a toast here; leaving the screen waits for onUserInfoFetched, which the presenter
        // triggers after storing the token.
        ToastUtils.getInstance().showToast(this, R.string.register_success, true);
    }

    @Override
    public void onUserInfoFetched(UserInfo userInfo) {
        UserSession.getInstance(this).setUserInfo(userInfo);
        // Runs after the profile is stored, so the upload happens with the new session already
        // saved in UserSession.
        presenter.registerPushClientId();
        finish();
        ActivityStack.getInstance().finishAll();
    }

    //切换密码是否明文可见
    private void setPasswordVisible(boolean show) {
        if (show) {
            inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the typed
        // text.
        inputPswEt.setSelection(inputPswEt.getText().length());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToolbarWithTitle("");
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Sends the trimmed text, the same value the length check approved, so leading or
                // trailing spaces are never part of the password.
                presenter.login(phone, inputPswEt.getText().toString().trim());
                break;
        }
    }
}
