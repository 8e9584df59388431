/*
 * Resets a password by phone: the user enters a phone number, requests an SMS code, then submits
 * that code together with a new password. Text watchers keep Confirm enabled only for an
 * 11-character phone, a 4-character code and a password of at least eight characters. They also
 * keep the code button's label and clickability in step with the countdown. ResetPSWPresenter
 * handles validation, the registration check, SMS sending and the reset, and reports back through
 * ResetPSWView. A 60-second ResetCountDownTimer starts only after a code is sent, blocks repeat
 * requests, and is cancelled in onDestroy.
 */
package com.zalvara.tgj.customer.setting.psw.reset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.setting.AccountActivity;

public class ResetPSWActivity extends BaseMvpActivity<ResetPSWPresenter> implements ResetPSWView {
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.input_phone_et)
    EditText inputPhoneEt;
    @BindView(R.id.get_verification_code_btn)
    TextView resendBtn;
    @BindView(R.id.input_verification_et)
    EditText inputVerificationEt;
    @BindView(R.id.input_psw_et)
    EditText inputPswEt;
    @BindView(R.id.show_plaintext_password_chk)
    CheckBox showPlaintextPasswordChk;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * True from startCountDown until the timer finishes; the phone watcher reads it so that typing
     * neither overwrites the countdown text nor re-enables the button early.
     */
    private boolean isCountingDown;
    private ResetCountDownTimer countDownTimer;

    private void updateConfirmButton() {
        // Lengths are checked after trimming. For example, phone "12345678901" (11), code "1234"
        // (4) and an eight-character password enable the button, while a three-digit code leaves
        // it disabled and dimmed.
        if (inputVerificationEt.getText().toString().trim().length() == 4 && inputPswEt.getText().toString().trim().length() > 7 && inputPhoneEt.getText().toString().trim().length() == 11) {
            confirmBtn.setEnabled(true);
            confirmBtn.setAlpha(1f);
        } else {
            confirmBtn.setEnabled(false);
            confirmBtn.setAlpha(0.3f);
        }
    }

    private void startCountDown() {
        isCountingDown = true;
        // Blocks new requests for the whole countdown; the label shows 60 immediately instead of
        // waiting for the first tick.
        resendBtn.setClickable(false);
        resendBtn.setText(String.format(getString(R.string.retry_in_some_time), 60));
        // Runs for 60000 ms in total, with a tick every 1000 ms.
        countDownTimer = new ResetCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_psw);
        // Binds the views right after setContentView, so the fields used below are non-null.
        ButterKnife.bind(this);
        confirmBtn.setAlpha(0.3f);
        inputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Outside a countdown, any edit resets the label, which replaces the retry text
                // left by a finished countdown.
                if (!isCountingDown) {
                    resendBtn.setText(R.string.get_verification_code);
                }
                // An empty phone always disables the button, even during a countdown; a non-empty
                // one re-enables it only when no countdown is running.
                if (TextUtils.isEmpty(inputPhoneEt.getText().toString().trim())) {
                    resendBtn.setClickable(false);
                } else if (!isCountingDown) {
                    resendBtn.setClickable(true);
                }
                updateConfirmButton();
            }
        });
        inputVerificationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        inputPswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        // Toggles masking and keeps the cursor at the end of the text.
        showPlaintextPasswordChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                inputPswEt.setSelection(inputPswEt.getText().length());
            }
        });
        // The password field starts masked.
        inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its ticks stop updating this activity's views after destruction;
        // the timer is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_btn, R.id.get_verification_code_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.get_verification_code_btn:
                // The presenter validates the number and checks its registration before any SMS is
                // sent.
                presenter.checkPhoneAndSendCode(inputPhoneEt.getText().toString().trim());
                break;
            case R.id.confirm_btn:
                // Verifies the code first; the password is reset only if that check succeeds.
                presenter.verifyAndResetPassword(inputPhoneEt.getText().toString().trim(), inputVerificationEt.getText().toString().trim(), inputPswEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public ResetPSWPresenter createPresenter() {
        return new ResetPSWPresenter();
    }

    @Override
    public void onPhoneEmpty() {
        ToastUtils.getInstance().showToast(this, R.string.phone_not_null, false);
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance().showToast(this, R.string.phone_error, false);
    }

    @Override
    public void onPhoneNotRegistered() {
        ToastUtils.getInstance().showToast(this, R.string.no_phone, false);
    }

    @Override
    public void onVerificationSent(String country, String phone) {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_success, true);
        startCountDown();
    }

    @Override
    public void onSendVerificationFailed() {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_failed, false);
    }

    @Override
    public void onResetSuccess() {
        ToastUtils.getInstance().showToast(this, R.string.password_success, true);
        // An empty session token means no user is signed in, so the screen returns RESULT_OK to
        // its caller and closes. Otherwise it opens AccountActivity and stays on the back stack.
        if (TextUtils.isEmpty(UserSession.getLocationStore(this).getToken())) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(this, AccountActivity.class));
        }
    }

    /**
     * Declared as an inner class so its ticks can update the activity's button and countdown flag.
     */
    class ResetCountDownTimer extends CountDownTimer {
        public ResetCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isCountingDown = false;
            resendBtn.setClickable(true);
            resendBtn.setText(getString(R.string.retry));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the whole seconds left by integer division; for example, 42700 ms
            // shows 42.
            isCountingDown = true;
            resendBtn.setClickable(false);
            resendBtn.setText(String.format(getString(R.string.retry_in_some_time), millisUntilFinished / 1000));
        }
    }
}
