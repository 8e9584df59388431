// Stand-in for the Baidu Map SDK's Projection (not served): screen points to map points and back,
// in Web Mercator at the map's zoom (256 pixels for the world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom);
        double dx = (worldX(latLng.longitude) - worldX(status.target.longitude)) * scale;
        double dy = (worldY(latLng.latitude) - worldY(status.target.latitude)) * scale;
        Point centre = status.targetScreen;
        return new Point((int) Math.round(centre.x + dx), (int) Math.round(centre.y + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom);
        Point centre = status.targetScreen;
        double x = worldX(status.target.longitude) + (point.x - centre.x) / scale;
        double y = worldY(status.target.latitude) + (point.y - centre.y) / scale;
        double longitude = x * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
