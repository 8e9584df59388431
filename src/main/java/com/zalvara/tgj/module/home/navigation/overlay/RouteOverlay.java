/*
 * Draws a planned driving route on a BaiduMap as one polyline through its points, and takes it
 * off again.
 */
package com.zalvara.tgj.module.home.navigation.overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class RouteOverlay {

    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private Overlay line;

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        removeFromMap();
        if (routeLine != null && routeLine.getPoints().size() >= 2) {
            line = baiduMap.addOverlay(new PolylineOptions().points(routeLine.getPoints()).color(Color.rgb(0x2F, 0x6F, 0xE0)).width(10));
        }
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }
}
