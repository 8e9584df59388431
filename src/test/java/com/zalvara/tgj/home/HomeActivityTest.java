package com.zalvara.tgj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 13: the home shell's tabs, from the launcher; jobs 14 and 109: a link to a machine's share
 * page opens the app's home and then the machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeActivityTest {

    @Test
    public void aMachineLinkOpensTheMachine() {
        AppUser.logIn("13718000014", "pass1234");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.company.example/mobile/detail.html?type=2&mid=wind1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("the link reaches the app", target);
        assertEquals(HomeActivity.class.getName(), target.activityInfo.name);

        Robolectric.buildActivity(HomeActivity.class, link.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup();
        DetailActivity detail = OnScreen.open(DetailActivity.class);
        assertEquals("wind1", detail.getIntent().getStringExtra("id"));
        OnScreen.waitFor(detail, "风电安装履带吊 QUY650");
    }

    @Test
    public void theTabsSwitchPagesAndTheMeTabAsksALoggedOutUserToLogIn() {
        HomeActivity home = AppUser.startApp();
        BottomNavigationView tabs = home.findViewById(R.id.navigation);
        tabs.setSelectedItemId(R.id.me);
        OnScreen.open(LoginRegisterActivity.class);
        assertEquals(0, home.viewPager.getCurrentItem());
        tabs.setSelectedItemId(R.id.pro_order);
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue("the map shows", home.findViewById(R.id.map_view).getGlobalVisibleRect(new Rect()));
    }
}
