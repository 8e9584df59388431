package com.zalvara.tgj.customer.map;

import static org.junit.Assert.assertNotNull;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.CertificationDialog;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Job 21: the map tab draws a marker for each machine found near the user, and a tap acts on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MapFragmentTest {

    @Test
    public void aMarkerOfAMachineNearbyTakesAnUncertifiedUserToTheLesseeForm() {
        System.setProperty("baidu.location", "31.2,121.5");
        AppUser.logIn("13718000021", "pass1234");
        AppUser.publishMachine("{\"name\":\"50吨履带吊\",\"secondTypeName\":\"履带吊\","
                + "\"longitude\":\"121.51\",\"latitude\":\"31.21\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.pro_order);
        MapView map = home.findViewById(R.id.map_view);
        LatLng machine = new LatLng(31.21, 121.51);
        // The map frames the machines that the search found, this one among them.
        AppUser.waitUntil(() -> map.getMap().getMapStatus().zoom != 18f);
        OnScreen.png(home, "map");

        Point marker = map.getMap().getProjection().toScreenLocation(machine);
        tap(map, new Point(marker.x, marker.y - 10));
        CertificationDialog certification = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getParentFragmentManager().getFragments()) {
                if (child instanceof CertificationDialog) {
                    certification = (CertificationDialog) child;
                }
            }
        }
        assertNotNull("a tap on the marker asks for the lessee certification", certification);
        certification.getView().findViewById(R.id.tv_approve).performClick();
        OnScreen.open(LesseeApproveActivity.class);
    }

    private static void tap(MapView map, Point at) {
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
