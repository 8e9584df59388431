/*
 * Adapts the Baidu location SDK to LocationProvider. init builds a LocationClient with GPS,
 * addresses and direction enabled and a repeating scan interval, and start and stop drive that
 * client. Each fix arrives in the registered listener, which stores the latest BDLocation, its
 * coordinates and its address in fields. getLocation and getCity read those fields, and an
 * optional LocationListener is notified with the converted location.
 */
package com.zalvara.tgj.navigation.location.baidu;

import android.content.Context;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.navigation.location.LocationListener;
import com.zalvara.tgj.navigation.location.LocationProvider;

public class BaiduLocationProvider implements LocationProvider {

    private LocationClient client;
    private LocationListener listener;
    private LatLng latLng;
    private Address address;
    private BDLocation lastLocation;

    /**
     * Runs on every fix from the repeating scan, overwriting the cached fields each time.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) return;
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            address = bdLocation.getAddress();
            lastLocation = bdLocation;
            if (listener != null) {
                // The listener field is never assigned in this class, so this branch runs only if
                // it is set elsewhere.
                listener.onLocationChanged(toTGJLocation(lastLocation));
            }
        }
    };


    @Override
    public void init(Context context) {
        try {
            // Privacy consent is set before the client is built, since the SDK checks it on
            // construction.
            LocationClient.setAgreePrivacy(true);
            client = new LocationClient(context);
            client.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Coordinates come back in the SDK's bd09ll type, the same system NavigationLauncher
            // passes raw to Baidu.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setNeedDeviceDirect(true);
            // Requests a new fix every 1000 ms while the client is running.
            option.setScanSpan(1000);
            client.setLocOption(option);
        } catch (Exception e) {
            // On failure client stays null, so start, stop and requestLocation do nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        if (client != null) {
            client.start();
        }
    }

    @Override
    public void stop() {
        // The client is released and set to null, so start after stop does nothing until init is
        // called again.
        if (client != null) {
            client.stop();
            client = null;
        }
    }

    @Override
    public void requestLocation() {
        if (client != null) {
            client.requestLocation();
        }
    }

    /**
     * Returns null until the first fix arrives; the cached fix survives stop.
     */
    @Override
    public TGJLocation getLocation() {
        if (lastLocation != null) {
            return toTGJLocation(lastLocation);
        }
        return null;
    }

    private TGJLocation toTGJLocation(BDLocation location) {
        TGJLocation tgjLocation = new TGJLocation();
        tgjLocation.setLongitude(location.getLongitude());
        tgjLocation.setLatitude(location.getLatitude());
        tgjLocation.setRadius(location.getRadius());
        tgjLocation.setDirection(location.getDirection());
        // When either coordinate equals Double.MIN_VALUE, the whole result, radius and direction
        // included, is replaced with fixed fallback coordinates.
        if (tgjLocation.getLatitude() == Double.MIN_VALUE || tgjLocation.getLongitude() == Double.MIN_VALUE) {
            tgjLocation = new TGJLocation(39.914935, 116.403802);
        }
        return tgjLocation;
    }

    @Override
    public String getCity() {
        if (address != null) return address.city;
        return null;
    }
}
