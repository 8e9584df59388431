/*
 * Drives the SMS verification-code screen: it reads the phone number, country code and a type flag
 * from the launching intent, starts a 60-second resend countdown, and enables the confirm button
 * once the code input reports a complete code. Confirm and resend clicks go to the presenter,
 * which answers through the view callbacks here. A verified code then branches on the type flag
 * into a phone-change login, a plain RESULT_OK return, or a registration check. That check leads
 * either to the set-password screen or to a full login that stores the session and closes every
 * activity on the stack.
 */
package com.zalvara.tgj.customer.login.checkverification;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.view.VerificationCodeView;
import com.zalvara.tgj.customer.login.setpwd.SetPSWActivity;
import com.zalvara.tgj.customer.setting.AccountActivity;

public class CheckVerificationActivity extends BaseMvpActivity<CheckVerificationPresenter> implements CheckVerificationView {
  @BindView(R.id.phone_number_tv)
  TextView phoneNumberTv;
  @BindView(R.id.input_verification_view)
  VerificationCodeView inputVerificationView;
  @BindView(R.id.confirm_btn)
  Button confirmBtn;
  @BindView(R.id.resend_btn)
  TextView resendBtn;

  /**
   * verificationCode holds the last complete code reported by the input view, and it is what
   * confirm sends; countryCode is only forwarded to the presenter.
   */
  private String phoneNumber, verificationCode, countryCode;
  /**
   * Selects the branch in onCodeVerified; it is -1 when the intent has no "type" extra, which
   * falls through to the registration check.
   */
  private int type;
  private ResendCountDownTimer countDownTimer;

  @Override
  protected boolean shouldReload() {
    return false;
  }

  /**
   * Shows the success toast and opens the account screen, leaving this activity open.
   */
  private void navigateToAccount() {
    ToastUtils.getInstance().showToast(this,R.string.modify_phone_success,true);
    Intent intent = new Intent(this,AccountActivity.class);
    startActivity(intent);
  }

  @Override
  protected void initViews() {

  }

  /**
   * Drives the resend label: while the timer runs the label stays unclickable and shows the whole
   * seconds left, and when it finishes the retry text returns and the label becomes clickable
   * again.
   */
  class ResendCountDownTimer extends CountDownTimer {

    public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      resendBtn.setClickable(true);
      resendBtn.setText(getString(R.string.retry));
    }

    @Override
    public void onTick(long millisUntilFinished) {
      resendBtn.setClickable(false);
      // Integer division truncates the remaining time, e.g. 59400 ms left shows 59.
      resendBtn.setText(String.format(getString(R.string.retry_in_some_time), millisUntilFinished / 1000));
    }
  }

  private void startResendCountDown() {
    resendBtn.setClickable(false);
    // Sets the label before the timer's first tick is delivered, so the text is correct right
    // away.
    resendBtn.setText(String.format(getString(R.string.retry_in_some_time), 60));
    // Runs for 60 000 ms with a 1 000 ms tick interval; the reference is kept so onDestroy can
    // cancel it.
    countDownTimer = new ResendCountDownTimer(60 * 1000, 1000);
    countDownTimer.start();
  }

  @Override
  public void onCodeVerified(String phoneNumber) {
    // Type 1 follows a phone-number change, type 2 only confirms the code back to the caller, and
    // any other value runs the registration check that ends in set-password or login.
    if (type == 1) {
      presenter.loginAfterModify(phoneNumber);
    } else if (type == 2) {
      setResult(RESULT_OK);
      finish();
    } else {
      presenter.checkRegisterState(phoneNumber);
    }
  }

  @Override
  public void navigateToSetPassword(String phoneNumber) {
    Intent intent = new Intent(this, SetPSWActivity.class);
    intent.putExtra("phone", phoneNumber);
    startActivity(intent);
    // Finishing means back navigation from the password screen skips this one.
    finish();
  }

  @OnClick({R.id.confirm_btn, R.id.resend_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirm_btn:
        // Hides the keyboard before the request; the code sent is whatever the input view last
        // reported as complete.
        KeyboardUtils.hideActivityKeyboard(this);
        presenter.verifyCode(countryCode, phoneNumber, verificationCode);
        break;
      case R.id.resend_btn:
        presenter.sendVerificationCode(countryCode, phoneNumber);
        break;
    }
  }

  @Override
  public CheckVerificationPresenter createPresenter() {
    return new CheckVerificationPresenter();
  }

  @Override
  public void onSendCodeFailed() {
    ToastUtils.getInstance().showToast(this,R.string.send_verification_failed,false);
  }

  @Override
  public void onSendCodeSuccess(String countryCode, String phoneNumber) {
    ToastUtils.getInstance().showToast(this,R.string.send_verification_success,true);
    // Every successful send restarts the 60-second lockout on the resend label.
    startResendCountDown();
  }

  @Override
  public void onLoginSuccess(LoginInfo loginInfo, UserInfo userInfo) {
    // Writes the token, uid and user info into the shared session before the cached circles are
    // cleared and the push client id is uploaded.
    UserSession.getInstance(this).setToken(loginInfo.getToken());
    UserSession.getInstance(this).setUid(loginInfo.getUid());
    UserSession.getInstance(this).getCurrentUser().setUid(loginInfo.getUid());
    UserSession.getInstance(this).setUserInfo(userInfo);

    ToastUtils.getInstance().showToast(this,R.string.login_success,true);

    CircleCache.getInstance().clearCircles();
    presenter.uploadPushClientId();
    // Finishes this screen and then every activity tracked by ActivityStack, which ends the login
    // flow.
    finish();
    ActivityStack.getInstance().finishAll();
  }

  @Override
  public void onModifyPhoneSuccess(LoginInfo loginInfo, UserInfo userInfo) {
    // Opens the account screen and then stores the refreshed token, uid and user info in the
    // session, as onLoginSuccess does, but closes no activity.
    navigateToAccount();
    UserSession.getInstance(this).setToken(loginInfo.getToken());
    UserSession.getInstance(this).setUid(loginInfo.getUid());
    UserSession.getInstance(this).getCurrentUser().setUid(loginInfo.getUid());
    UserSession.getInstance(this).setUserInfo(userInfo);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Extras are read before super.onCreate, so they are already set for any setup the base class
    // runs from it.
    Intent intent = getIntent();
    phoneNumber = intent.getStringExtra("phone");
    countryCode = intent.getStringExtra("country_code");
    type = intent.getIntExtra("type", -1);

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    // Layout inflation and view binding happen here, so the bound fields are null until this
    // method runs.
    setContentView(R.layout.activity_check_verification);
    ButterKnife.bind(this);

    // Confirm starts dimmed at 0.3 alpha; the listener brightens and enables it once all digits
    // are entered, and disables it again when a digit is deleted.
    confirmBtn.setAlpha((float) 0.3);
    inputVerificationView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
      @Override
      public void onCodeFinished(String code) {
        confirmBtn.setEnabled(true);
        confirmBtn.setAlpha((float) 1);
        verificationCode = code;
      }

      @Override
      public void onCodeDeleted() {
        confirmBtn.setEnabled(false);
        confirmBtn.setAlpha((float) 0.3);
      }
    });
    startResendCountDown();
    // The label always shows the +86 prefix, whatever country code the intent carried.
    phoneNumberTv.setText("+86 " + phoneNumber);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops pending ticks from touching resendBtn after the screen is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    // Hides the soft keyboard from whichever view still has focus.
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    initToolbarWithTitle("");
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Hides the code input's own keyboard whenever the screen leaves the foreground.
    inputVerificationView.hideKeyboard();
  }
}
