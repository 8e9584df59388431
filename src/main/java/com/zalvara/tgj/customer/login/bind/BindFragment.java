/*
 * Screen for linking a phone number to a third-party login. Entering a number enables the code
 * button at 11 characters; a click asks BindPresenter to send an SMS code, and onVerificationSent
 * opens CheckVerificationActivity to check it. When that activity returns OK, the bind request
 * runs with the same number plus the type and author_id from the arguments. The presenter then
 * ends in onLoginSuccess, which stores the session and closes the login screens. The BindView2
 * methods are the presenter's callbacks into this fragment.
 */
package com.zalvara.tgj.customer.login.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;

public class BindFragment extends MvpFragment<BindPresenter>  implements BindView2 {

    @BindView(R.id.exit_btn)
    ImageButton exitBtn;
    @BindView(R.id.login_register_tv)
    TextView loginRegisterTv;
    @BindView(R.id.county_code_tv)
    TextView countyCodeTv;
    @BindView(R.id.input_phone_et)
    EditText inputPhoneEt;
    @BindView(R.id.input_phone_layout)
    LinearLayout inputPhoneLayout;
    @BindView(R.id.get_verification_code_btn)
    Button getVerificationCodeBtn;
    Unbinder unbinder;
    /**
     * Both are read from the arguments in onCreate; without arguments type stays 0 and authorId
     * stays null.
     */
    private int type;
    private String authorId;

    @Override
    public void onLoginSuccess(ThirdPartyBean data, UserInfo user) {
        UserSession.getInstance(getActivity()).saveToken(data.getToken());
        UserSession.getInstance(getActivity()).saveUid(data.getUid());
        UserSession.getInstance(getActivity()).getCurrentUser().setUid(data.getUid());
        UserSession.getInstance(getActivity()).saveUserInfo(user);

        ToastUtils.getInstance().showToast(getActivity(), R.string.login_success, true);
        presenter.uploadPushClientId();
        CircleCache.getInstance().clearCircles();
        getActivity().finish();
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onVerificationFailed() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.send_verification_failed, false);
    }

    @Override
    public void onVerificationSent(String countyCode, String phoneNumber) {
        ToastUtils.getInstance().showToast(getActivity(), R.string.send_verification_success, true);
        Intent intent = new Intent(getActivity(), CheckVerificationActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("country_code", countyCode);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 16);
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.phone_error, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the code-check launch (request 16) triggers binding; a
        // cancel or any other request does nothing.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // The bind runs 500 ms later on this thread's handler. It reads the phone field when
            // it runs, not when the result arrived, so it sends whatever the field holds at that
            // moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.bindThirdParty(inputPhoneEt.getText().toString().trim(), type, authorId);
                }
            }, 500);
        }
    }

    @Override
    public void onBindRequested(String phoneNumber, ThirdPartyBean data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; when absent, the fields keep their defaults.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            authorId = getArguments().getString("author_id");
            ThirdPartyBean thirdPartyBean = (ThirdPartyBean) getArguments().getSerializable("thirdPartyBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts dimmed; only the text watcher below changes its alpha and enabled state.
        getVerificationCodeBtn.setAlpha(0.3f);
        inputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text needs at least 11 characters. A 10-character entry keeps the
                // button disabled at 0.3 alpha, and an 11-character one enables it at full alpha.
                // Only length is checked here; the presenter checks the format.
                if (!TextUtils.isEmpty(inputPhoneEt.getText().toString().trim()) && inputPhoneEt.getText().toString().trim().length() >= 11) {
                    getVerificationCodeBtn.setEnabled(true);
                    getVerificationCodeBtn.setAlpha(1.0f);
                } else {
                    getVerificationCodeBtn.setEnabled(false);
                    getVerificationCodeBtn.setAlpha(0.3f);
                }
            }
        });
        return view;
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView; a second unbind on the same
        // binding throws.
        unbinder.unbind();
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @OnClick({R.id.exit_btn, R.id.get_verification_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                getActivity().finish();
                break;
            case R.id.get_verification_code_btn:
                String phoneNumber = inputPhoneEt.getText().toString().trim();
                // Sends the trimmed text. An invalid number comes back through onPhoneError and no
                // code is sent.
                presenter.sendVerificationCode(phoneNumber);
                break;
        }
    }
}
