package com.zalvara.tgj.customer.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 22: the map's title opens the city list; a city picked there, not the device's, becomes the map's place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SearchActivityTest {

    @Test
    public void aCityPickedFromTheListBecomesTheMapsPlace() {
        System.setProperty("baidu.location", "30.6,114.3");
        System.setProperty("baidu.location.address", "中国|湖北省|武汉市|江汉区|||解放大道|");
        AppUser.logIn("13718000022", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.pro_order);
        home.findViewById(R.id.img_title_down).performClick();
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        SearchActivity cities = OnScreen.open(SearchActivity.class);
        OnScreen.waitFor(cities, "武汉市");
        OnScreen.png(cities, "cities");

        OnScreen.tap(cities, "北京市");
        AppUser.waitUntil(cities::isFinishing);
        shadowOf(home).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        OnScreen.waitFor(home, "北京市");
        assertEquals("北京市", ((TextView) home.findViewById(R.id.title)).getText().toString());
    }
}
