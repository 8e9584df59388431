package com.zalvara.tgj.customer.login.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;
import com.zalvara.tgj.customer.login.setpwd.SetPSWActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4: from the Me tab, a phone number gets an SMS code; a new number then sets a password and
 * a known one is logged in, and the Me tab shows the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    /** From the Me tab to the code screen for the phone, the code entered. */
    public static CheckVerificationActivity enterCode(HomeActivity home, String phone) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        LoginRegisterActivity login = AppUser.next(LoginRegisterActivity.class);
        ((EditText) login.findViewById(R.id.input_phone_et)).setText(phone);
        AppUser.agree(login);
        login.findViewById(R.id.get_verification_code_btn).performClick();
        CheckVerificationActivity check = AppUser.next(CheckVerificationActivity.class);
        assertEquals("+86 " + phone, ((TextView) check.findViewById(R.id.phone_number_tv)).getText().toString());
        ((VerificationCodeView) check.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        check.findViewById(R.id.confirm_btn).performClick();
        return check;
    }

    /** A registered phone logs in with an SMS code from the Me tab; returns the home screen. */
    public static HomeActivity logInByCode(String phone) {
        AppUser.logIn(phone, "abc12345");
        CheckVerificationActivity check = enterCode(AppUser.startApp(), phone);
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> check.isFinishing() && session.getUserInfo() != null);
        assertTrue(session.isLoggedIn());
        return (HomeActivity) AppUser.back();
    }

    static void assertMeTabShows(HomeActivity home, String phone) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        TextView shown = home.findViewById(R.id.phone_tv);
        AppUser.waitUntil(() -> phone.equals(shown.getText().toString()));
    }

    @Test
    public void aNewPhoneSignsUpWithAPasswordAndTheMeTabShowsIt() {
        enterCode(AppUser.startApp(), "13800000401");
        SetPSWActivity setPassword = AppUser.next(SetPSWActivity.class);
        ((EditText) setPassword.findViewById(R.id.input_psw_et)).setText("abc12345");
        setPassword.findViewById(R.id.confirm_btn).performClick();

        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> setPassword.isFinishing() && session.getUserInfo() != null);
        assertTrue(session.isLoggedIn());
        assertMeTabShows((HomeActivity) AppUser.back(), "13800000401");
    }

    @Test
    public void aKnownPhoneLogsInWithTheCodeAlone() {
        assertMeTabShows(logInByCode("13800000402"), "13800000402");
    }
}
