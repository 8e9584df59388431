/*
 * Collects a phone number to start registration. The send button is only enabled once at least 11
 * non-blank characters are typed. A click then validates the number and asks the presenter whether
 * it is already registered. The presenter answers through the InputAccountView methods: a toast
 * for a registered number or a failed send, or, once a code is sent, a jump to
 * CheckVerificationActivity carrying the phone and country code. ButterKnife binds the views in
 * onCreateView, and the stored Unbinder releases them in onDestroyView.
 */
package com.zalvara.tgj.customer.setting.account;

import android.content.Intent;
import android.os.Bundle;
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

import com.zalvara.common.util.PhoneUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;

public class InputAccountFragment extends MvpFragment<InputAccountPresenter> implements InputAccountView {
  @BindView(R.id.exit_btn)
  ImageButton exitBtn;
  @BindView(R.id.county_code_tv)
  TextView countyCodeTv;
  @BindView(R.id.input_phone_et)
  EditText inputPhoneEt;
  @BindView(R.id.input_phone_layout)
  LinearLayout inputPhoneLayout;
  @BindView(R.id.get_verification_code_btn)
  Button getVerificationCodeBtn;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
   * fields are unusable after that.
   */
  Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_input_account, container, false);
    unbinder = ButterKnife.bind(this, view);

    // Starts at 30% opacity so the button looks inactive before anything is typed. Its enabled
    // state only changes once the watcher below runs.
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
        // Length is measured after trimming. Eleven characters such as "12345678901" enable the
        // button, while ten characters or eleven spaces keep it disabled. This only gates the
        // button, not the number's format.
        if (TextUtils.isEmpty(inputPhoneEt.getText().toString().trim())
            || inputPhoneEt.getText().toString().trim().length() < 11) {
          getVerificationCodeBtn.setEnabled(false);
          getVerificationCodeBtn.setAlpha(0.3f);
        } else {
          getVerificationCodeBtn.setEnabled(true);
          getVerificationCodeBtn.setAlpha(1f);
        }
      }
    });
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public boolean loadsDataOnResume() {
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    setupToolbar();
  }

  @OnClick({R.id.exit_btn, R.id.get_verification_code_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.exit_btn:
        getActivity().onBackPressed();
        break;
      case R.id.get_verification_code_btn:
        // The trimmed text is checked by PhoneUtils before any request, because the length gate
        // accepts any 11 or more characters.
        if (PhoneUtils.isValidPhone(inputPhoneEt.getText().toString().trim())) {
          presenter.checkPhoneRegistered(inputPhoneEt.getText().toString().trim());
        } else {
          // An invalid number never reaches the presenter; the user only sees the phone_error
          // toast.
          ToastUtils.getInstance().showToast(getContext(), R.string.phone_error, false);
        }
        break;
    }
  }

  @Override
  public void showPhoneRegistered() {
    ToastUtils.getInstance().showToast(getActivity(), R.string.has_register, false);
  }

  @Override
  public void showSendFailed() {
    ToastUtils.getInstance().showToast(getActivity(), R.string.send_verification_failed, false);
  }

  @Override
  public void onVerificationSent(String county_code, String phone) {
    ToastUtils.getInstance().showToast(getActivity(), R.string.send_verification_success, true);
    Intent intent = new Intent(getActivity(), CheckVerificationActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("country_code",county_code);
    intent.putExtra("type", 1);
    startActivity(intent);
  }

  @Override
  public InputAccountPresenter createPresenter() {
    return new InputAccountPresenter();
  }


}
