package com.zalvara.tgj.customer.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivityTest;
import com.zalvara.tgj.customer.setting.account.InputAccountActivity;
import com.zalvara.tgj.customer.setting.logoff.LogOffAccountActivity;
import com.zalvara.tgj.customer.setting.psw.modify.ModifyPSWActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the account security screen, reached from the Me tab's settings, shows the phone and opens its three screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /** Logged in by an SMS code, from the Me tab through the settings to account security. */
    public static AccountActivity openAccount(String phone) {
        HomeActivity home = LoginRegisterActivityTest.logInByCode(phone);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        home.findViewById(R.id.setting_btn).performClick();
        AppUser.next(SettingActivity.class).findViewById(R.id.account_safe_layout).performClick();
        return AppUser.next(AccountActivity.class);
    }

    @Test
    public void accountSecurityShowsThePhoneAndOpensItsScreens() {
        AccountActivity account = openAccount("13800000801");
        assertEquals("13800000801", ((TextView) account.findViewById(R.id.phone_number_tv)).getText().toString());

        account.findViewById(R.id.modify_phone_layout).performClick();
        AppUser.next(InputAccountActivity.class).onBackPressed();
        AppUser.back().findViewById(R.id.modify_psw_tv).performClick();
        AppUser.next(ModifyPSWActivity.class).onBackPressed();
        AppUser.back().findViewById(R.id.tv_log_off_account).performClick();
        assertEquals("13800000801", AppUser.next(LogOffAccountActivity.class).getIntent().getStringExtra("phone"));
    }
}
