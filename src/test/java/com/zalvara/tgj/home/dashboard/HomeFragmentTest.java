package com.zalvara.tgj.home.dashboard;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.circle.CircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: the home tab shows its menus and service tiles, and a menu opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeFragmentTest {

    @Test
    public void homeTabShowsMenusAndTilesThatOpenTheirScreens() {
        AppUser.logIn("13718000015", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnScreen.waitFor(home, "机械租赁");
        String shown = OnScreen.text(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("风电专区") && shown.contains("帮我建机"));
        // The server's menus replace the built-in ones; they name no icon, so none shows one.
        OnScreen.waitFor(home, "招标信息");
        OnScreen.png(home, "home");
        RecyclerView menus = home.findViewById(R.id.rv_menu_list);
        for (int i = 0; i < menus.getChildCount(); i++) {
            assertNull(((ImageView) menus.getChildAt(i).findViewById(R.id.img_menu_icon)).getDrawable());
        }

        OnScreen.tap(home, "机友圈");
        OnScreen.open(CircleActivity.class);
    }

    /** Job 20's gate: only a settled-in lessor may scan a login code; others are told to settle in. */
    @Test
    public void theScanButtonAsksAUserWhoIsNoLessorToSettleIn() {
        AppUser.logIn("13718000020", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.scan_btn).performClick();
        AppUser.waitUntil(() -> AppUser.toast().equals("请完成出租方入驻"));
    }
}
