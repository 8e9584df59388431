package com.zalvara.tgj.customer.setting.psw.reset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.login.pswlogin.PSWLoginActivity;
import com.zalvara.tgj.customer.login.pswlogin.PSWLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 7: from the password screen, a forgotten password is reset with an SMS code, and the new one
 * logs in where the old one no longer does. The login screens below get none of the reset's code events.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPSWActivityTest {

    @Test
    public void aResetPasswordLogsIn() {
        AppUser.logIn("13800000701", "old12345");
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        PSWLoginActivity login = PSWLoginActivityTest.passwordScreen(AppUser.startApp(), "13800000701", "new12345");
        login.findViewById(R.id.reset_psw_btn).performClick();

        ResetPSWActivity reset = AppUser.next(ResetPSWActivity.class);
        ((EditText) reset.findViewById(R.id.input_phone_et)).setText("13800000701");
        reset.findViewById(R.id.get_verification_code_btn).performClick();
        TextView resend = reset.findViewById(R.id.get_verification_code_btn);
        AppUser.waitUntil(() -> resend.getText().toString().endsWith("秒后重试"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((EditText) reset.findViewById(R.id.input_verification_et)).setText(AppUser.SMS_CODE);
        ((EditText) reset.findViewById(R.id.input_psw_et)).setText("new12345");
        reset.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(reset::isFinishing);

        AppUser.back();
        ((EditText) login.findViewById(R.id.input_psw_et)).setText("old12345");
        login.findViewById(R.id.login_btn).performClick();
        AppUser.waitUntil(() -> "密码错误".equals(AppUser.toast()));
        assertFalse(session.isLoggedIn());
        ((EditText) login.findViewById(R.id.input_psw_et)).setText("new12345");
        login.findViewById(R.id.login_btn).performClick();
        AppUser.waitUntil(() -> login.isFinishing() && session.isLoggedIn());
    }

    @Test
    public void aCodeAskedForBeforeTheScreenTurnsStillResetsThePassword() {
        AppUser.logIn("13800000702", "old12345");
        AppUser.startApp();
        ActivityController<ResetPSWActivity> screen = Robolectric.buildActivity(ResetPSWActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.input_phone_et)).setText("13800000702");
        screen.get().findViewById(R.id.get_verification_code_btn).performClick();
        TextView resend = screen.get().findViewById(R.id.get_verification_code_btn);
        AppUser.waitUntil(() -> resend.getText().toString().endsWith("秒后重试"));
        // The phone is turned: the screen is made anew, with the typed number kept.
        ResetPSWActivity reset = screen.recreate().get();
        ((EditText) reset.findViewById(R.id.input_verification_et)).setText(AppUser.SMS_CODE);
        ((EditText) reset.findViewById(R.id.input_psw_et)).setText("new12345");
        reset.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(reset::isFinishing);
        AppUser.logIn("13800000702", "new12345");
    }
}
