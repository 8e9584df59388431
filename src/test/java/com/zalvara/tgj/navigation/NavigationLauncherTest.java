package com.zalvara.tgj.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Driving directions go to Amap, in Amap's coordinates, only when Baidu Map is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationLauncherTest {

    @Test
    public void withOnlyAmapInstalledTheRouteOpensInAmapShiftedToItsCoordinates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("androidamap");
        ComponentName routeActivity = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(routeActivity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(routeActivity, route);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationLauncher.startNavigation(screen, "工地", 39.915, 116.404, "仓库", 40.0, 116.5);

        Uri uri = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("androidamap", uri.getScheme());
        assertEquals("仓库", uri.getQueryParameter("dname"));
        // Baidu's coordinates lie about 0.006 degrees north-east of Amap's.
        assertTrue(Math.abs(Double.parseDouble(uri.getQueryParameter("slat")) - (39.915 - 0.006)) < 0.001);
        assertTrue(Math.abs(Double.parseDouble(uri.getQueryParameter("dlon")) - (116.5 - 0.0065)) < 0.001);
    }
}
