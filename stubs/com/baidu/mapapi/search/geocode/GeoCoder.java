// Stand-in for the Baidu Map SDK's GeoCoder (com.baidu.lbsyun:BaiduMapSDK_Search, not served; a
// map service, not rebuilt). Reverse geocoding answers on the main thread, as the SDK does: the
// device's own fix (within 100 m of "baidu.location", see LocationClient) with the address of the
// location setting ("baidu.location.address"), any other point with the nearest city of
// CityCentres (its province and name). No places nearby.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityCentres;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.poiList = new ArrayList<>();
        ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
        String setting = LocationClient.setting("baidu.location.address");
        BDLocation fix = LocationClient.currentLocation(false);
        if (setting != null && fix.getLocType() == BDLocation.TypeNetWorkLocation
                && DistanceUtil.getDistance(option.location, new LatLng(fix.getLatitude(), fix.getLongitude())) < 100) {
            String[] parts = setting.split("\\|", -1);
            component.countryName = part(parts, 0);
            component.province = part(parts, 1);
            component.city = part(parts, 2);
            component.district = part(parts, 3);
            component.town = part(parts, 4);
            component.street = part(parts, 5);
            component.streetNumber = part(parts, 6);
            result.address = component.province + component.city + component.district + component.street
                    + component.streetNumber;
            result.sematicDescription = part(parts, 7);
        } else {
            CityCentres.City city = CityCentres.nearest(option.location);
            component.countryName = "中国";
            component.province = city.province;
            component.city = city.name;
            result.address = city.province.equals(city.name) ? city.name : city.province + city.name;
            result.sematicDescription = "";
        }
        result.addressDetail = component;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
