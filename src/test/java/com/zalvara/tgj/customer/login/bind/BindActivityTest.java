package com.zalvara.tgj.customer.login.bind;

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
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a WeChat sign-in with no phone bound binds one through an SMS code and ends logged in. */
@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {

    @Before
    public void settings() {
        System.setProperty("sharesdk.Wechat.user", "wx-0501|微信用户|http://localhost/icon.png|m");
    }

    @After
    public void noSettings() {
        System.clearProperty("sharesdk.Wechat.user");
    }

    @Test
    public void weChatSignInBindsAPhoneAndTheMeTabShowsIt() {
        HomeActivity home = AppUser.startApp();
        BottomNavigationView tabs = home.findViewById(R.id.navigation);
        tabs.setSelectedItemId(R.id.me);
        LoginRegisterActivity login = AppUser.next(LoginRegisterActivity.class);
        AppUser.agree(login);
        login.findViewById(R.id.wechat_btn).performClick();

        BindActivity bind = AppUser.next(BindActivity.class);
        ((EditText) bind.findViewById(R.id.input_phone_et)).setText("13800000501");
        bind.findViewById(R.id.get_verification_code_btn).performClick();
        CheckVerificationActivity check = AppUser.next(CheckVerificationActivity.class);
        ((VerificationCodeView) check.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        check.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(check::isFinishing);
        AppUser.back();

        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> bind.isFinishing() && session.getUserInfo() != null);
        assertTrue(session.isLoggedIn());
        AppUser.back();
        tabs.setSelectedItemId(R.id.me);
        TextView phone = home.findViewById(R.id.phone_tv);
        AppUser.waitUntil(() -> "13800000501".equals(phone.getText().toString()));
        assertEquals("13800000501", phone.getText().toString());
    }
}
