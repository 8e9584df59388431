/*
 * Wraps a Baidu GeoCoder to turn a latitude/longitude pair into address pieces, which it pushes
 * into an AddressCallback. A request stores the callback and coordinates in fields, then starts an
 * asynchronous reverse geocode. The shared listener reads the callback field when the result
 * arrives, so the callback set most recently receives it. The callback methods are empty by
 * default, so callers override only the ones they need.
 */
package com.zalvara.tgj.navigation.geocode;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class ReverseGeocoder {
    private GeoCoder geoCoder;
    private ReverseGeoCodeOption reverseOption;
    private double latitude;
    private double longitude;
    private AddressCallback callback;

    /**
     * The same listener instance serves every request made through this object.
     */
    private OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Null results or results without address detail are dropped silently, and the
            // callback is never notified.
            if (reverseGeoCodeResult == null) return;
            if (reverseGeoCodeResult.getAddressDetail() == null) return;
            ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
            if (callback != null) {
                // The third argument joins street, street number, a space and the semantic
                // description, e.g. a street, its number and a nearby landmark.
                callback.setDistrictInfo(addressComponent.city, addressComponent.district,
                        addressComponent.street + addressComponent.streetNumber + " " + reverseGeoCodeResult.getSematicDescription());
                callback.setDescription(reverseGeoCodeResult.getAddress() + " " + reverseGeoCodeResult.getSematicDescription());
                callback.setAddress(reverseGeoCodeResult.getAddress());
                callback.setFullAddress(addressComponent.countryName, addressComponent.province,
                        addressComponent.city, reverseGeoCodeResult.getAddress());
                // A country name of 中国 is reported as "China"; other names pass through unchanged.
                if (TextUtils.equals(addressComponent.countryName, "中国")) {
                    callback.setCountryInfo("China", addressComponent.province, addressComponent.countryCode);
                } else {
                    callback.setCountryInfo(addressComponent.countryName, addressComponent.province, addressComponent.countryCode);
                }
                if (TextUtils.equals(addressComponent.countryName, "中国")) {
                    callback.setCityInfo("China", addressComponent.province, addressComponent.countryCode, addressComponent.city);
                } else {
                    callback.setCityInfo(addressComponent.countryName, addressComponent.province, addressComponent.countryCode, addressComponent.city);
                }
            }
        }
    };

    /**
     * This constructor only prepares the coder; coordinates and callback come later through
     * requestAddress.
     */
    public ReverseGeocoder() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        reverseOption = new ReverseGeoCodeOption();
    }

    /**
     * Leaves reverseOption null; doReverseGeocode creates it on demand, while geocodeNow never
     * uses it.
     */
    public ReverseGeocoder(String latString, String lonString, AddressCallback callback) {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        this.callback = callback;
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, before any request is sent.
        latitude = Double.parseDouble(latString);
        longitude = Double.parseDouble(lonString);
    }

    /**
     * Overwrites any earlier callback and coordinates, so a result still pending is delivered to
     * this new callback.
     */
    public void requestAddress(String latString, String lonString, AddressCallback callback) {
        this.callback = callback;
        this.latitude = Double.parseDouble(latString);
        this.longitude = Double.parseDouble(lonString);
        doReverseGeocode();
    }

    /**
     * Builds a fresh option each call, so it works with either constructor.
     */
    public void geocodeNow() {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }

    /**
     * Reuses one option object and overwrites its location on every call.
     */
    public void doReverseGeocode() {
        if (reverseOption == null) {
            reverseOption = new ReverseGeoCodeOption();
        }
        geoCoder.reverseGeoCode(reverseOption
                .location(new LatLng(latitude, longitude)));
    }

    /**
     * Callers subclass this and override the setters they care about; the listener always calls
     * all six, in a fixed order.
     */
    public static class AddressCallback {
        public void setAddress(String address) {
        }

        public void setCountryInfo(String countryName, String provinceName, int countryCode) {
        }

        public void setCityInfo(String countryName, String provinceName, int countryCode, String cityName) {
        }

        public void setFullAddress(String countryName, String provinceName, String cityName, String districtName) {
        }

        public void setDescription(String description) {
        }

        /**
         * Receives the city, the district name and the street-plus-description text built in the
         * listener.
         */
        public void setDistrictInfo(String city, String districtCode, String description) {
        }
    }
}
