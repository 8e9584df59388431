package com.zalvara.tgj.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.dialog.PrivacyDialog;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The launcher as a new user meets it: privacy consent, then the SDKs, the back end's static info
 * and the home screen, whose tabs open; the tabs that need a login lead to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void agreeingToThePrivacyTermsStartsTheSdksAndOpensHome() throws Exception {
        TGJApplication app = (TGJApplication) RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialog privacy = null;
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialog) {
                privacy = (PrivacyDialog) fragment;
            }
        }
        assertNotNull(privacy);

        privacy.getView().findViewById(R.id.positive_btn).performClick();
        // Home is started (with the guide on top of it on a first launch).
        Intent home = null;
        long end = System.currentTimeMillis() + 15_000;
        while (home == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                    home = started;
                }
            }
        }

        assertNotNull(home);
        assertEquals(1, PreferenceUtils.getSharedValue(app, "privacy_new_state", -1));
        assertTrue((Boolean) PreferenceUtils.getSharedValue(app, "isAgree", false));

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView tabs = homeActivity.findViewById(R.id.navigation);
        ViewPager pager = homeActivity.findViewById(R.id.viewpager);
        int[] open = {R.id.main_home, R.id.pro_order, R.id.server};
        int[] pages = {0, 1, 3};
        for (int i = 0; i < open.length; i++) {
            tabs.setSelectedItemId(open[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        for (int loginTab : new int[] {R.id.order, R.id.me}) {
            tabs.setSelectedItemId(loginTab);
            shadowOf(Looper.getMainLooper()).idle();
            Intent login = shadowOf(homeActivity).getNextStartedActivity();
            assertNotNull(login);
            assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        }
    }
}
