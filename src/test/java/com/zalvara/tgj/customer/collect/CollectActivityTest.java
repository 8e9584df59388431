package com.zalvara.tgj.customer.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Me > 我的收藏 lists the machine the user marked as a favourite on its detail page, with its
 * distance from where the map tab found the user, and the Me tab counts it; opened from the list,
 * the detail takes it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void aFavouriteIsListedAndItsDetailTakesItOff() {
        AppUser.logIn("13900000134", "pass1234");
        AppUser.publishMachine("{\"name\":\"风电吊装履带吊 QUY650\",\"secondTypeName\":\"履带吊\",\"windPower\":1,"
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"longitude\":\"116.4\",\"latitude\":\"39.9\",\"phone\":\"13900000134\"}");
        HomeActivity home = Steps.home("13900000034", R.id.main_home);
        Steps.tap(home, R.id.rl_wind_power_service);
        Activity wind = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(wind, "风电吊装履带吊 QUY650"));
        Steps.tapText(wind, "风电吊装履带吊 QUY650");
        Activity detail = Steps.next(wind);
        AppUser.waitUntil(() -> Steps.shows(detail, "风电吊装履带吊 QUY650"));
        Steps.tap(detail, R.id.collect_btn);
        AppUser.waitUntil(() -> Steps.shows(detail, "已收藏"));
        // The map tab finds the user at the device's location (Steps.home's baidu.location) and
        // shows it there.
        Steps.tap(home, R.id.pro_order);
        MapView map = home.findViewById(R.id.map_view);
        AppUser.waitUntil(() -> map.getMap().getLocationData() != null);

        Steps.tap(home, R.id.me);
        TextView count = home.findViewById(R.id.score_v2);
        AppUser.waitUntil(() -> "1".contentEquals(count.getText()));
        Steps.tap(home, R.id.collect_layout);
        Activity favourites = Steps.next(home);
        assertTrue(Steps.shows(favourites, "我的收藏"));
        AppUser.waitUntil(() -> Steps.shows(favourites, "风电吊装履带吊 QUY650"));
        // 39.9, 116.4 is 1.70 km from 39.915, 116.404.
        assertTrue(Steps.shows(favourites, "1.70km"));
        Steps.tapText(favourites, "风电吊装履带吊 QUY650");
        Activity favourite = Steps.next(favourites);
        TextView collect = favourite.findViewById(R.id.collect_btn);
        AppUser.waitUntil(() -> "已收藏".contentEquals(collect.getText()));
        Steps.tap(favourite, R.id.collect_btn);
        AppUser.waitUntil(() -> "收藏".contentEquals(collect.getText()));
        assertEquals("已取消收藏", AppUser.toast());

        favourite.finish();
        Steps.returnTo(favourites);
        AppUser.waitUntil(() -> !Steps.shows(favourites, "风电吊装履带吊 QUY650"));
    }
}
