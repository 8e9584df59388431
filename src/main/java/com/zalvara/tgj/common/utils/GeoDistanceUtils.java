/*
 * Computes the great-circle distance between two coordinates with the haversine formula and
 * returns it as a long in the unit of R, metres.
 */
package com.zalvara.tgj.common.utils;

import com.zalvara.api.bean.TGJLatLng;

public class GeoDistanceUtils {
    public static long distanceBetween(TGJLatLng latLng1, TGJLatLng latLng2) {
        double longitude1 = latLng1.longitude;
        double latitude1 = latLng1.latitude;

        double longitude2 = latLng2.longitude;
        double latitude2 = latLng2.latitude;

        // 纬度
        double lat1 = latitude1 * Math.PI / 180.0;
        double lat2 = latitude2 * Math.PI / 180.0;

        // 经度
        double lon1 = longitude1 * Math.PI / 180.0;
        double lon2 = longitude2 * Math.PI / 180.0;

        // 纬度之差
        double a = lat1 - lat2;
        // 经度之差
        double b = lon1 - lon2;

        // earth's radius
        double R = 6378137;
        // 2·asin(sqrt(sin²(dLat/2) + cos lat1·cos lat2·sin²(dLon/2))) is the central angle in
        // radians; multiplying it by R turns it into an arc length.
        double d =  2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(lat1)*Math.cos(lat2)*Math.pow(Math.sin(b/2),2))) * R;
        return Math.round(d*10000)/10000;
    }
}
