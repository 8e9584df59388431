package com.zalvara.tgj.customer.login.bind;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: a WeChat sign-in with no phone bound binds one through an SMS code and ends logged in;
 * once bound, the account signs in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {

    @After
    public void noWeChatUser() {
        System.clearProperty("sharesdk.Wechat.user");
    }

    /** From the Me tab's login screen, the WeChat button; returns the home screen. */
    private static HomeActivity weChatSignIn() {
        HomeActivity home = AppUser.startApp();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        LoginRegisterActivity login = AppUser.next(LoginRegisterActivity.class);
        AppUser.agree(login);
        login.findViewById(R.id.wechat_btn).performClick();
        return home;
    }

    private static void assertMeTabShows(HomeActivity home, String phone) {
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> session.isLoggedIn() && session.getUserInfo() != null);
        AppUser.back();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        TextView shown = home.findViewById(R.id.phone_tv);
        AppUser.waitUntil(() -> phone.equals(shown.getText().toString()));
        assertEquals(phone, shown.getText().toString());
    }

    /** The WeChat user signs in for the first time and binds the phone with an SMS code. */
    private static void bindWeChat(String weChatId, String phone) {
        System.setProperty("sharesdk.Wechat.user", weChatId + "|微信用户|http://localhost/icon.png|m");
        HomeActivity home = weChatSignIn();
        BindActivity bind = AppUser.next(BindActivity.class);
        ((EditText) bind.findViewById(R.id.input_phone_et)).setText(phone);
        bind.findViewById(R.id.get_verification_code_btn).performClick();
        CheckVerificationActivity check = AppUser.next(CheckVerificationActivity.class);
        ((VerificationCodeView) check.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        check.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(check::isFinishing);
        AppUser.back();

        AppUser.waitUntil(bind::isFinishing);
        assertMeTabShows(home, phone);
    }

    @Test
    public void weChatSignInBindsAPhoneAndTheMeTabShowsIt() {
        bindWeChat("wx-0501", "13800000501");
    }

    @Test
    public void aBoundWeChatAccountSignsInAtOnce() {
        bindWeChat("wx-0502", "13800000502");
        HomeActivity home = weChatSignIn();
        assertMeTabShows(home, "13800000502");
    }
}
