package com.zalvara.tgj.customer.login.pswlogin;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: from the Me tab's login screen, the password login ends logged in with the profile shown. */
@RunWith(RobolectricTestRunner.class)
public class PSWLoginActivityTest {

    /**
     * From the Me tab's login screen to the password screen: phone and password entered and the
     * agreement ticked, unless an earlier login left it ticked.
     */
    public static PSWLoginActivity passwordScreen(HomeActivity home, String phone, String password) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        AppUser.next(LoginRegisterActivity.class).findViewById(R.id.phone_login_btn).performClick();
        PSWLoginActivity login = AppUser.next(PSWLoginActivity.class);
        ((EditText) login.findViewById(R.id.input_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.input_psw_et)).setText(password);
        AppUser.agree(login);
        return login;
    }

    @Test
    public void aPasswordLoginShowsTheProfileOnTheMeTab() {
        AppUser.logIn("13800000601", "abc12345");
        HomeActivity home = AppUser.startApp();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        PSWLoginActivity login = passwordScreen(home, "13800000601", "abc12345");
        login.findViewById(R.id.login_btn).performClick();
        AppUser.waitUntil(() -> login.isFinishing() && session.isLoggedIn());

        AppUser.back();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        TextView phone = home.findViewById(R.id.phone_tv);
        AppUser.waitUntil(() -> "13800000601".equals(phone.getText().toString()));
        assertEquals("13800000601", phone.getText().toString());
    }
}
