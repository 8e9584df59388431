package com.zalvara.tgj.customer.setting.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;
import com.zalvara.tgj.customer.setting.AccountActivity;
import com.zalvara.tgj.customer.setting.AccountActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a new phone, confirmed by an SMS code, replaces the account's phone on account security. */
@RunWith(RobolectricTestRunner.class)
public class InputAccountActivityTest {

    @Test
    public void aConfirmedNewPhoneShowsOnAccountSecurity() {
        AccountActivityTest.openAccount("13800000901").findViewById(R.id.modify_phone_layout).performClick();
        InputAccountActivity input = AppUser.next(InputAccountActivity.class);
        ((EditText) input.findViewById(R.id.input_phone_et)).setText("13800000902");
        input.findViewById(R.id.get_verification_code_btn).performClick();

        CheckVerificationActivity check = AppUser.next(CheckVerificationActivity.class);
        ((VerificationCodeView) check.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        check.findViewById(R.id.confirm_btn).performClick();
        AccountActivity account = AppUser.next(AccountActivity.class);
        TextView phone = account.findViewById(R.id.phone_number_tv);
        AppUser.waitUntil(() -> "13800000902".equals(phone.getText().toString()));
        assertEquals("13800000902", phone.getText().toString());
    }
}
