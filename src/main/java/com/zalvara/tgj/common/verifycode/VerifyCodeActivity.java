/*
 * Screen for entering a texted verification code for the number passed in the "phone" extra,
 * always with country code 86. It forwards resend and submit actions to VerifyCodePresenter and
 * gets answers back through the VerifyCodeView callbacks. A successful verification ends the
 * screen with RESULT_OK. A 60 second ResendTimer locks the resend button after each code is sent,
 * and the confirm button is only activated once the code view reports a full code.
 */
package com.zalvara.tgj.common.verifycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.VerifyCodeBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.view.VerificationCodeView;

public class VerifyCodeActivity extends BaseMvpActivity<VerifyCodePresenter> implements VerifyCodeView {
    /**
     * Only the latest timer is kept here; onDestroy cancels it so no tick touches the views after
     * the activity is gone.
     */
    private ResendTimer countDownTimer;

    private String verifyCode;
    private String phone;
    VerifyCodeBinding binding;

    class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the minute is up the button becomes clickable again and shows the retry label.
            binding.resendBtn.setClickable(true);
            binding.resendBtn.setText(getString(R.string.retry));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.resendBtn.setClickable(false);
            // Whole seconds come from integer division: with 59,400 ms left the label shows 59.
            binding.resendBtn.setText(String.format(getString(R.string.retry_in_some_time),  millisUntilFinished / 1000));
        }
    }

    private void onResendClick(View view) {
        presenter.sendCode("86", phone);
    }

    private void onSubmitClick(View view) {
        // Hides the keyboard before verifying. verifyCode holds the last code the input view
        // reported as finished.
        KeyboardUtils.hideActivityKeyboard(this);
        presenter.verifyCode("86", phone, verifyCode);
    }

    private void startCountDown() {
        int millis = 60000;//1 min
        binding.resendBtn.setClickable(false);
        // Set right away so the button reads 60 seconds before the timer's first tick.
        binding.resendBtn.setText(String.format(getString(R.string.retry_in_some_time), millis / 1000));
        countDownTimer = new ResendTimer(millis, 1000);
        countDownTimer.start();
    }

    @Override
    public void onVerifySuccess(String phone) {
        // An empty result Intent with RESULT_OK tells the calling screen that the number was
        // verified.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void initViews() {
         Intent intent = getIntent();
         if (intent != null) {
             // Stays null when the intent has no such extra.
             phone = intent.getStringExtra("phone");
         }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = VerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.inputVerificationView.setBackground(R.drawable.selector_code_edit);
        binding.phoneNumberTv.setText("+86 " + phone);
        binding.confirmBtn.setAlpha(0.3f);
        binding.inputVerificationView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinished(String code) {
                // A full code enables confirm and stores the code for submission; deleting a digit
                // disables confirm and dims it again.
                binding.confirmBtn.setEnabled(true);
                binding.confirmBtn.setAlpha(1f);
                verifyCode = code;
            }

            @Override
            public void onCodeDeleted() {
                binding.confirmBtn.setEnabled(false);
                binding.confirmBtn.setAlpha(0.3f);
            }
        });
        // Locks resend for the first minute as soon as the screen is built, before any send from
        // this screen.
        startCountDown();
        binding.resendBtn.setOnClickListener(view -> onResendClick(view));
        binding.confirmBtn.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter();
    }

    @Override
    public void onSendFailed() {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_failed, false);
    }

    @Override
    public void onSendSuccess(String phone, String code) {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_success, true);
        // Each successful resend restarts the 60 second lock.
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // Hides the soft keyboard from whichever view still has focus.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home (up) hides the code view's keyboard before finishing. Other items return false
            // and are left unconsumed.
            binding.inputVerificationView.hideKeyboard();
            finish();
            return true;
        }
        return false;
    }


    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the toolbar with an empty title on every resume.
        initToolbarWithTitle("");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
