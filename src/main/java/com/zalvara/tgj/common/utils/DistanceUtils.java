/*
 * Formats the straight-line distance between two coordinates, measured by the Baidu map SDK, as
 * kilometres with one decimal.
 */
package com.zalvara.tgj.common.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.math.BigDecimal;

public class DistanceUtils {
    public static String formatDistance(double lat1,double lng1,double lat2,double lng2){
        // The metres are truncated to an int before dividing, so 1250.9 m becomes 1250, then 1.25,
        // which rounds half up to "1.3km".
        return roundToOneDecimal((int)DistanceUtil.getDistance(
                new LatLng(lat1, lng1), new LatLng(lat2,lng2)) / 1000.0f)+"km";
    }
    private static Double roundToOneDecimal(float value){
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
