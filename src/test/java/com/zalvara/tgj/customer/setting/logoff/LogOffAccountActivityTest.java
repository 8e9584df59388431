package com.zalvara.tgj.customer.setting.logoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.view.VerificationCodeView;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.customer.setting.AccountActivityTest;
import com.zalvara.tgj.customer.setting.checklogoff.verification.CheckLogOffVerificationActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: a log-off, confirmed twice and by an SMS code, ends the session and the Me tab asks for a login. */
@RunWith(RobolectricTestRunner.class)
public class LogOffAccountActivityTest {

    @Test
    public void aLoggedOffAccountIsLoggedOut() {
        AccountActivityTest.openAccount("13800001101").findViewById(R.id.tv_log_off_account).performClick();
        LogOffAccountActivity logOff = AppUser.next(LogOffAccountActivity.class);
        logOff.findViewById(R.id.positive_btn).performClick();
        TextView confirm = AppUser.dialog(logOff, ConfirmDialog2.class).getView().findViewById(R.id.positive_btn);
        assertEquals("确认注销", confirm.getText().toString());
        confirm.performClick();

        CheckLogOffVerificationActivity check = AppUser.next(CheckLogOffVerificationActivity.class);
        ((VerificationCodeView) check.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        check.findViewById(R.id.confirm_btn).performClick();
        TextView logOffButton = AppUser.dialog(check, ConfirmDialog2.class).getView().findViewById(R.id.positive_btn);
        AppUser.waitUntil(() -> logOffButton.isShown() && logOffButton.isEnabled());
        assertEquals("确认注销", logOffButton.getText().toString());
        logOffButton.performClick();

        HomeActivity home = AppUser.next(HomeActivity.class);
        assertFalse(UserSession.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        AppUser.next(LoginRegisterActivity.class);
    }
}
