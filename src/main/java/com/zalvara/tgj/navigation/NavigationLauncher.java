/*
 * Opens turn-by-turn driving directions in an installed map app. startNavigation picks Amap only
 * when Baidu Map is absent and Amap is present, and then sends it transformed coordinates through
 * a route URI. Otherwise it passes the raw coordinates and names straight to the Baidu SDK route
 * planner.
 */
package com.zalvara.tgj.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.AppUtils;

import org.apache.log4j.Logger;

/**
 * 导航控制器  坐标系
 */

public class NavigationLauncher {

    private static final Logger logger = Logger.getLogger(NavigationLauncher.class);

    /**
     * Latitudes and longitudes are expected in the coordinate system the Baidu branch uses; only
     * the Amap branch converts them.
     */
    public static void startNavigation(Context context, String start_name, double start_latitude, double start_longitude,
                                       String dest_name, double dest_latitude, double dest_longitude) {

        // If neither app is installed, control goes to the Baidu branch.
        if (!AppUtils.isAppInstalled(context, "com.baidu.BaiduMap")
                && AppUtils.isAppInstalled(context, "com.autonavi.minimap")) {
            // Each point is converted separately; the returned array holds latitude first, then
            // longitude.
            double[] startPos = transformCoordinates(start_latitude, start_longitude);
            double[] destPos = transformCoordinates(dest_latitude, dest_longitude);
            //调用高德导航
            Intent intent = new Intent();
            // Names are URI-encoded so spaces or Chinese text do not break the query;
            // sourceApplication takes the app's own name resource.
            android.net.Uri uri = android.net.Uri.parse(
                    "androidamap://route?sourceApplication="
                            + context.getResources().getString(R.string.app_name)
                            + "&slat=" + startPos[0]
                            + "&slon=" + startPos[1]
                            + "&sname=" + Uri.encode(start_name)
                            + "&dlat=" + destPos[0]
                            + "&dlon=" + destPos[1]
                            + "&dname=" + Uri.encode(dest_name)
                            + "&dev=0&m=0&t=2");
            intent.setData(uri);
            // Checking for a handling activity avoids an ActivityNotFoundException when no app
            // accepts the URI; the failure is only logged.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                logger.warn("Start navi fail");
            }
        } else {//调用百度地图
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(new RouteParaOption()
                    .startPoint(new LatLng(start_latitude, start_longitude)).startName(start_name)
                    .endPoint(new LatLng(dest_latitude, dest_longitude)).endName(dest_name), context);
        }
    }

    /**
     * Subtracts fixed offsets, converts to polar form, nudges radius and angle by small sine and
     * cosine terms, then converts back; the parameter names say start but it is used for both
     * points.
     */
    private static double[] transformCoordinates(double startLat, double startLon) {
        final double PI = 3.141592653589793;
        double x = startLon - 0.0065, y = startLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        double sgLng = z * Math.cos(theta);
        double sgLat = z * Math.sin(theta);

        return new double[]{sgLat, sgLng};
    }

}
