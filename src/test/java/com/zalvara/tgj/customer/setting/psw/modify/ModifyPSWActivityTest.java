package com.zalvara.tgj.customer.setting.psw.modify;

import android.widget.EditText;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.setting.AccountActivity;
import com.zalvara.tgj.customer.setting.AccountActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: a wrong old password is refused and the screen stays; the right old one and a new
 * password change it, back on account security; the old one no longer logs in and the new one does.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPSWActivityTest {

    @Test
    public void aChangedPasswordLogsIn() {
        AccountActivityTest.openAccount("13800001001").findViewById(R.id.modify_psw_tv).performClick();
        ModifyPSWActivity modify = AppUser.next(ModifyPSWActivity.class);
        ((EditText) modify.findViewById(R.id.input_old_psw_et)).setText("wrong123");
        ((EditText) modify.findViewById(R.id.input_new_psw_et)).setText("new12345");
        modify.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(() -> "密码错误".equals(AppUser.toast()));
        ShadowToast.reset();
        ((EditText) modify.findViewById(R.id.input_old_psw_et)).setText("abc12345");
        modify.findViewById(R.id.confirm_btn).performClick();
        AppUser.next(AccountActivity.class);

        AppUser.pressLogIn("13800001001", "abc12345");
        AppUser.waitUntil(() -> "密码错误".equals(AppUser.toast()));
        AppUser.logIn("13800001001", "new12345");
    }
}
