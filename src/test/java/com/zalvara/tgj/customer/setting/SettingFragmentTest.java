package com.zalvara.tgj.customer.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.AppUpdateDialog;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 56: settings from the Me tab; 检查更新 offers the latest release, and logging out there ends
 * the session and returns home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingFragmentTest {

    @Test
    public void logOutFromSettingsEndsTheSession() {
        UserSession session = AppUser.logIn("13718000056", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.setting_btn).performClick();
        SettingActivity settings = OnScreen.open(SettingActivity.class);
        String shown = OnScreen.text(settings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("账号与安全") && shown.contains("检查更新") && shown.contains("退出登录"));
        OnScreen.png(settings, "settings");
        // 检查更新 offers the back end's latest release with its notes, which this user declines.
        OnScreen.tap(settings, "检查更新");
        View update = AppUser.dialog(settings, AppUpdateDialog.class).getView();
        AppUser.waitUntil(() -> OnScreen.text(update).contains("租赁订单按状态计数"));
        update.findViewById(R.id.negative_btn).performClick();

        settings.findViewById(R.id.exit_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                confirm = (DialogFragment) child;
            }
        }
        confirm.getDialog().findViewById(R.id.positive_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
