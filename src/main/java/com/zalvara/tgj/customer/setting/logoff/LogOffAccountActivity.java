/*
 * First step of account removal. A close button finishes the screen, and a confirm button opens a
 * warning dialog that quotes the phone number. Accepting the dialog asks the presenter to send an
 * SMS code. On success the verification screen is launched with the same number; on failure a
 * toast is shown. Both buttons go through click listeners that drop rapid repeat taps.
 */
package com.zalvara.tgj.customer.setting.logoff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityLogOffAccountBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.customer.setting.checklogoff.verification.CheckLogOffVerificationActivity;

public class LogOffAccountActivity extends BaseMvpActivity<LogOffAccountPresenter> implements LogOffView {
    ActivityLogOffAccountBinding binding;

    /**
     * Starts empty. initViews overwrites it with the "phone" extra, which is null if the extra is
     * absent.
     */
    String phone = "";

    /**
     * Package-private so CancelClickListener can call it. The second line of the dialog quotes the
     * number.
     */
    final void showCancelDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm_cancellation));
        confirmDialog.setPositiveColor(R.color.FFF3B30);
        confirmDialog.setContent( "注销后账号将无法使用");
        confirmDialog.setSecondContent("确认注销账号 \"" + phone + "\"吗？");
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if(confirm) {
                    presenter.sendVerificationCode(phone);
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, LogOffAccountActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        if(getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.binding = ActivityLogOffAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each listener keeps this activity so it can call finish or showCancelDialog.
        binding.negativeBtn.setOnClickListener(new CloseClickListener(this));
        binding.positiveBtn.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public LogOffAccountPresenter createPresenter() {
        return new LogOffAccountPresenter();
    }

    @Override
    public void onSendCodeFailed() {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_failed, false);
    }

    @Override
    public void onSendCodeSucceeded(String countryCode, String phone) {
        ToastUtils.getInstance().showToast(this, R.string.send_verification_success, true);
        // Passes on the number reported by the presenter, which is the one given to
        // sendVerificationCode.
        CheckLogOffVerificationActivity.launch(this, phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToolbarWithTitle("注销账号");
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }
}
