// Stand-in for the Baidu Map SDK's BaiduMapRoutePlan (not served): hands a driving route to the
// Baidu Map app through its public "baidumap://map/direction" link, as the SDK does.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {
    public static boolean openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        if (option == null || option.endPoint == null) {
            return false;
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll");
        if (option.startPoint != null) {
            uri.append("&origin=").append(point(option.startPoint, option.startName));
        }
        uri.append("&destination=").append(point(option.endPoint, option.endName));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private static String point(com.baidu.mapapi.model.LatLng latLng, String name) {
        String at = "latlng:" + latLng.latitude + "," + latLng.longitude;
        return Uri.encode(name == null ? at : at + "|name:" + name);
    }
}
