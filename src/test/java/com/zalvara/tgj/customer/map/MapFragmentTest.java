package com.zalvara.tgj.customer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.CertificationDialog;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivity;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivityTest;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 21: the map tab draws a marker for each machine found near the user. A tap on one takes an
 * uncertified user to the lessee form; once certified, it lists the machines of the tab's type
 * there with their distance. Zoomed out, the map counts the machines of the tab's type by province.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MapFragmentTest {

    @Test
    public void aMarkerListsTheMachinesThereToACertifiedLessee() {
        System.setProperty("baidu.location", "31.2,121.5");
        HomeActivity home = AppUser.startApp();
        AppUser.logIn("13718000021", "pass1234");
        AppUser.publishMachine("{\"name\":\"25吨汽车吊 QY25K\",\"secondTypeName\":\"汽车吊\",\"province\":\"上海市\","
                + "\"longitude\":\"121.51\",\"latitude\":\"31.21\"}");
        AppUser.publishMachine("{\"name\":\"50吨履带吊\",\"secondTypeName\":\"履带吊\",\"province\":\"上海市\","
                + "\"longitude\":\"121.51\",\"latitude\":\"31.21\"}");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.pro_order);
        MapView map = home.findViewById(R.id.map_view);
        LatLng machine = new LatLng(31.21, 121.51);
        // The map frames the machines that the search found, this one among them; a tap on its
        // marker asks the user, who is not certified, for the lessee certification.
        AppUser.waitUntil(() -> map.getMap().getMapStatus().zoom != 18f);
        OnScreen.png(home, "map");
        AppUser.waitUntil(() -> {
            tap(map, machine);
            return certification(home) != null;
        });
        View dialog = certification(home).getDialog().getWindow().getDecorView();
        OnScreen.waitFor(dialog, "您还未完成承租方认证，认证后可查看机械并联系机主");
        OwnerHub.tap(dialog, "去认证");
        LesseeApproveActivityTest.certify(OnScreen.open(LesseeApproveActivity.class)).finish();

        tap(map, machine);
        View list = home.findViewById(R.id.devices_recycler_view);
        OnScreen.waitFor(list, "1.46km");
        OnScreen.waitFor(list, "25吨汽车吊 QY25K");
        assertFalse(OnScreen.text(list).contains("50吨履带吊"));
        OnScreen.png(home, "map-list");

        // Zoomed out, a count of the 汽车吊 in 上海市 stands there; a tap on it zooms in on it (the
        // machines found there then frame the map anew, so a search still answering may frame it
        // before the tap: the user zooms out again).
        AppUser.waitUntil(() -> {
            map.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(6f));
            return tap(map, machine) == 7.7f;
        });

        // A tap on open map closes the list; the 履带吊 tab finds the 履带吊 there, and not the 汽车吊.
        tap(map, map.getMap().getProjection().fromScreenLocation(new Point(40, 200)));
        TabLayout.Tab crawlers = ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1);
        assertEquals("履带吊", ((TextView) crawlers.getCustomView()).getText().toString());
        AppUser.waitUntil(crawlers.view::isShown);
        crawlers.view.performClick();
        AppUser.waitUntil(() -> {
            tap(map, machine);
            return OnScreen.text(list).contains("50吨履带吊");
        });
        assertFalse(OnScreen.text(list).contains("25吨汽车吊 QY25K"));
    }

    private static CertificationDialog certification(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getParentFragmentManager().getFragments()) {
                if (child instanceof CertificationDialog && child.getView() != null) {
                    return (CertificationDialog) child;
                }
            }
        }
        return null;
    }

    /**
     * A tap on the marker's icon, just above the point it stands on. Answers the zoom that the tap
     * itself leaves, before the searches that it starts answer.
     */
    private static float tap(MapView map, LatLng at) {
        Point marker = map.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, marker.x, marker.y - 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, marker.x, marker.y - 10, 0));
        float zoom = map.getMap().getMapStatus().zoom;
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return zoom;
    }
}
