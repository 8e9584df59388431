/*
 * Second step of account removal: the screen shows the number passed to launch, starts a 60-second
 * lock on the resend link, and lets the user confirm only once the code view holds a complete
 * code. Confirm sends the entered code to the presenter. When the presenter reports onVerified, a
 * warning dialog opens, and accepting it asks the presenter to log off. On onLogOffSucceeded every
 * activity on the stack is finished, the user session and circle cache are cleared, and the login
 * screen opens.
 */
package com.zalvara.tgj.customer.setting.checklogoff.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.VerificationCheckBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.AppStackManager;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.view.VerificationCodeView;

public class CheckLogOffVerificationActivity extends BaseMvpActivity<CheckLogOffVerificationPresenter> implements CheckLogOffVerificationView {
    /**
     * Created in initData. The countdown timer and all click handlers reach their views through
     * it, so none of them may run before initData.
     */
    VerificationCheckBinding binding;

    /**
     * Read from the "phone" extra, and null if the intent or the extra is missing. It is passed
     * unchanged with every resend and verify request.
     */
    private String phone;

    /**
     * Replaced by each startCountdown call. resendText stays unclickable until a timer finishes,
     * so a resend, and with it a new timer, can only start after the previous timer has run out.
     */
    private ResendCountDownTimer resendTimer;

    /**
     * Set only when the code view reports a complete code. onCodeDeleted does not clear it, but it
     * disables the button that would send it.
     */
    private String verificationCode;

    private void onResendClick(View view) {
        // The country code is fixed. The outcome comes back through onSendCodeSucceeded or
        // onSendCodeFailed.
        presenter.sendVerificationCode("86", phone);
    }

    private void onVerifyClick(View view) {
        // The keyboard is hidden before the presenter puts up its loading state.
        KeyboardUtils.hideActivityKeyboard(this);
        presenter.verifyCode("86", phone, verificationCode);
    }


    /**
     * Reached only after the code has been verified. The positive button starts the log-off, and a
     * negative answer just closes the dialog.
     */
    private void showCancelDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm_fix));
        confirmDialog.setPositiveColor(R.color.FFF3B30);
        confirmDialog.setContent( getString(R.string.confirm_cancellation));
        confirmDialog.setSecondContent( "注销后账号将无法恢复，请谨慎操作");
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if(confirm) {
                    presenter.logOff();
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Stores the number under the "phone" key that initViews reads back.
     */
    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, CheckLogOffVerificationActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if(intent != null) {
            phone = intent.getStringExtra("phone");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.binding = VerificationCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.verificationCodeView.setBackground(R.drawable.cancellation_code_edit_bg);
        // The label shows whatever phone holds when initData runs.
        binding.phoneNumberText.setText("+86 " + phone);

        // Dimmed to 30% until onCodeFinished reports a full code, and dimmed again whenever a
        // digit is deleted.
        binding.confirmButton.setAlpha(0.3f);
        binding.verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinished(String code) {
                binding.confirmButton.setEnabled(true);
                binding.confirmButton.setAlpha(1.0f);
                verificationCode = code;
            }

            @Override
            public void onCodeDeleted() {
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setAlpha(0.3f);
            }
        });

        // The previous screen sends the first code before launching this one, so the lock starts
        // at once rather than after a send.
        startCountdown();
        binding.resendText.setOnClickListener(view -> onResendClick(view));
        binding.confirmButton.setOnClickListener(view -> onVerifyClick(view));
    }

    @Override
    public CheckLogOffVerificationPresenter createPresenter() {
        return new CheckLogOffVerificationPresenter();
    }

    @Override
    public void onSendCodeFailed() {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_failed, false);
    }

    @Override
    public void onSendCodeSucceeded(String countryCode, String phone) {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_success, true);
        // Each successful resend restarts the 60-second lock. A failed send only shows a toast and
        // leaves the link clickable.
        startCountdown();
    }

    private void startCountdown() {
        binding.resendText.setClickable(false);
        // The label is set before the timer starts, so it reads 60 from the moment the link is
        // locked.
        binding.resendText.setText(String.format(getString(R.string.retry_in_some_time), 60));
        // 60000 ms in total with 1000 ms ticks. onTick shows the whole seconds left, e.g. 42700 ms
        // left displays 42, because integer division truncates.
        resendTimer = new ResendCountDownTimer(60000, 1000);
        resendTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer would otherwise keep firing and writing to binding after the screen is gone.
        if(resendTimer != null) {
            resendTimer.cancel();
        }
        // Closes the soft keyboard of whichever view still has focus as the screen is destroyed.
        View view = getCurrentFocus();
        if (view != null) {
            //获得InputMethodManager对象
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An inner, non-static class so its callbacks can reach binding. It alone decides when the
     * resend link becomes clickable again.
     */
    class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.resendText.setClickable(true);
            binding.resendText.setText(getString(R.string.retry));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.resendText.setClickable(false);
            // Clickability is set to false again on each tick while the timer runs.
            binding.resendText.setText(String.format(getString(R.string.retry_in_some_time), millisUntilFinished / 1000));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // On the toolbar back arrow, the code view's keyboard is closed before finishing.
            // Other menu items are not handled, so false is returned for them.
            binding.verificationCodeView.hideKeyboard();
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToolbarWithTitle("");
    }

    @Override
    public void onVerified(String phone) {
        // A matching code alone does not log off. The user must still accept the dialog.
        showCancelDialog();
    }

    @Override
    public void onLogOffSucceeded() {
        // Every stacked screen is finished and local account state is cleared before login opens,
        // so no screen of the removed account stays reachable.
        AppStackManager.getInstance().finishAllActivities();
        UserSession.getInstance(this).clear();
        CircleCache.getInstance().clearCircles();
        navigateToLogin();
        overridePendingTransition(0, R.anim.a3);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }
}
