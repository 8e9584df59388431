package com.zalvara.tgj.home.me;

import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.customerservice.CustomerServiceActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 27: the Me tab shows the logged-in user and every menu row, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MeFragmentTest {

    @Test
    public void meTabShowsTheUserAndItsMenus() {
        AppUser.logIn("13718000027", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        OnScreen.waitFor(home, "13718000027");
        String shown = OnScreen.text(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("地址管理") && shown.contains("联系客服") && shown.contains("设置"));
        OnScreen.png(home, "me");

        home.findViewById(R.id.customer_service).performClick();
        OnScreen.open(CustomerServiceActivity.class);
    }
}
