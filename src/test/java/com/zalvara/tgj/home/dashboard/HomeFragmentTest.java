package com.zalvara.tgj.home.dashboard;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.circle.CircleActivity;
import com.zalvara.tgj.home.me.MeFragment;
import com.zalvara.tgj.home.message.MessageActivity;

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

    /**
     * Jobs 15 and 27: the dot by the bell, on the Me and home tabs, shows while the user has
     * notices that it has not opened, and goes once the bell's notices have shown them.
     */
    @Test
    public void theBellsDotShowsUntilTheNoticesAreOpened() {
        HomeActivity home = Steps.home("13718000115", R.id.me);
        AppUser.waitUntil(() -> dotShown(home, MeFragment.class));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_home);
        AppUser.waitUntil(() -> dotShown(home, HomeFragment.class));
        tab(home, HomeFragment.class).findViewById(R.id.message).performClick();
        MessageActivity messages = AppUser.next(MessageActivity.class);
        OnScreen.tap(messages, "通知");
        OnScreen.waitFor(messages, "合同 HT-2024-001 待您审批。");
        messages.finish();
        AppUser.back();
        AppUser.waitUntil(() -> !dotShown(home, HomeFragment.class));
    }

    private static View tab(HomeActivity home, Class<? extends Fragment> type) {
        return home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    private static boolean dotShown(HomeActivity home, Class<? extends Fragment> type) {
        return tab(home, type).findViewById(R.id.msg_tip).getVisibility() == View.VISIBLE;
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
