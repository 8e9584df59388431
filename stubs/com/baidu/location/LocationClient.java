// Stand-in for the Baidu Location SDK's LocationClient (com.baidu.lbsyun:BaiduMapSDK_Location, not
// served; a device service, not rebuilt). The fix comes from settings, as a device's would:
// the Java system property (or Android system property) "baidu.location" = "latitude,longitude"
// (BD09LL), and "baidu.location.address" = "country|province|city|district|town|street|number|poi".
// Without "baidu.location" the fix fails as a device without one does (TypeServerError, both
// coordinates Double.MIN_VALUE). start() and requestLocation() deliver one fix to every registered
// listener on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private static String key;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("LocationClient: privacy not agreed");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static void setKey(String apiKey) {
        key = apiKey;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int requestLocation() {
        if (!started) {
            return 6;
        }
        deliver();
        return 0;
    }

    private void deliver() {
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation(option.needAddress);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    /** The fix the settings describe; a failed one when "baidu.location" is not set. */
    public static BDLocation currentLocation(boolean withAddress) {
        BDLocation location = new BDLocation();
        String position = setting("baidu.location");
        if (position == null) {
            return location;
        }
        String[] latLng = position.split(",");
        try {
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
        } catch (RuntimeException e) {
            return new BDLocation();
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setRadius(30f);
        String address = setting("baidu.location.address");
        if (withAddress && address != null) {
            String[] parts = address.split("\\|", -1);
            location.setAddr(new Address(part(parts, 0), part(parts, 1), part(parts, 2), part(parts, 3),
                    part(parts, 4), part(parts, 5), part(parts, 6)));
            String poi = part(parts, 7);
            if (poi != null) {
                location.setPoiRegion(new PoiRegion(poi));
            }
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
    }

    /** A Java system property, else the Android system property of the same name. */
    public static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            try {
                value = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, name);
            } catch (ReflectiveOperationException | RuntimeException e) {
                value = null;
            }
        }
        return value == null || value.isEmpty() ? null : value;
    }
}
