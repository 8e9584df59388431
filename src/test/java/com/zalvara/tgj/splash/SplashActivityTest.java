package com.zalvara.tgj.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.SDKInitializer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 2, the launcher as a new user meets it: privacy consent, then the SDKs, the back end's static
 * info and the home screen, whose tabs open; the tabs that need a login lead to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void agreeingToThePrivacyTermsStartsTheSdksAndOpensHome() {
        ReflectionHelpers.setStaticField(SDKInitializer.class, "apiKey", null);
        HomeActivity home = AppUser.startApp();
        assertEquals(1, PreferenceUtils.getSharedValue(home, "privacy_new_state", -1));
        assertTrue((Boolean) PreferenceUtils.getSharedValue(home, "isAgree", false));
        // The first start caches the back end's static info and gives its key to the map (initBaiduMap).
        AppUser.waitUntil(() -> "tgj-stand-in-map-key".equals(TGJApplication.getBaiduKey()));
        AppUser.waitUntil(() -> "tgj-stand-in-map-key".equals(ReflectionHelpers.getStaticField(SDKInitializer.class, "apiKey")));

        BottomNavigationView tabs = home.findViewById(R.id.navigation);
        ViewPager pager = home.findViewById(R.id.viewpager);
        int[] open = {R.id.main_home, R.id.pro_order, R.id.server};
        int[] pages = {0, 1, 3};
        for (int i = 0; i < open.length; i++) {
            tabs.setSelectedItemId(open[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        for (int loginTab : new int[] {R.id.order, R.id.me}) {
            tabs.setSelectedItemId(loginTab);
            AppUser.next(LoginRegisterActivity.class).finish();
            AppUser.back();
        }
    }
}
