package com.zalvara.tgj.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Machines on the map: nearby ones are grouped, and a tap hands the group to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MachineMapViewTest {

    private final List<Cluster<MachineMapView.MachineClusterItem>> tapped = new ArrayList<>();

    private static MachineInfo machine(String latitude, String longitude) {
        MachineInfo machine = new MachineInfo();
        machine.setLatitude(latitude);
        machine.setLongitude(longitude);
        return machine;
    }

    /** A tap on the marker's icon, just above the point it stands on. */
    private static void tap(View view, Point position) {
        Point point = new Point(position.x, position.y - 5);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    @Test
    public void nearbyMachinesShowAsOneClusterThatATapHandsToTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextureMapView mapView = new TextureMapView(activity);
        mapView.setId(View.generateViewId());
        root.addView(mapView);
        activity.setContentView(root);
        MachineMapView presenter = new MachineMapView();
        presenter.initMap(mapView.getId(), activity, root);
        presenter.bindMapView(new MachineMapCallback() {
            @Override public void onMarkerClick(Bundle savedInstanceState) { }
            @Override public void onMapClick() { }
            @Override public void onMapLoaded() { }
            @Override public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> cluster) { tapped.add(cluster); }
            @Override public void onMapStatusChanged(double lon, double lat, float level) { }
        });

        presenter.showMachines(new ArrayList<>(Arrays.asList(machine("39.9000", "116.4000"),
                machine("39.9001", "116.4001"), machine("31.2000", "121.5000"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tap(mapView, mapView.getMap().getProjection().toScreenLocation(new LatLng(39.90005, 116.40005)));
        tap(mapView, mapView.getMap().getProjection().toScreenLocation(new LatLng(31.2, 121.5)));

        assertEquals(2, tapped.size());
        assertEquals(2, tapped.get(0).getItems().size());
        assertEquals(1, tapped.get(1).getItems().size());
        assertEquals("31.2000", tapped.get(1).getItems().get(0).getMachineInfo().getLatitude());
    }
}
