/*
 * Chooses a LocationProvider from the stored map_type preference and forwards lifecycle and query
 * calls to it. Every method checks for a missing provider, so each one turns into a no-op that
 * returns null when none was chosen.
 */
package com.zalvara.tgj.navigation.location;

import android.content.Context;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.navigation.location.baidu.BaiduLocationProvider;

public class LocationService {

    private LocationProvider provider;
    private Context context;

    public LocationService(Context context) {
        // Defaults to 1 when no map_type is stored.
        int type = (int) PreferenceUtils.getSharedValue(context, "map_type", 1);
        switch (type) {
            case 1:
                provider = new BaiduLocationProvider();
                break;
            // Type 2 leaves provider null, so every forwarding method does nothing and the getters
            // return null.
            case 2:
                break;
            default:
                provider = new BaiduLocationProvider();
        }
        this.context = context;
    }

    public TGJLocation getLocation() {
        if (provider != null) {
            return provider.getLocation();
        }
        return null;
    }

    public String getCity() {
        if (provider != null) {
            return provider.getCity();
        }
        return null;
    }

    /**
     * Call initProvider before startProvider; the Baidu provider creates its client only in init.
     */
    public void initProvider() {
        if (provider != null) {
            provider.init(context);
        }
    }

    public void startProvider() {
        if (provider != null) {
            provider.start();
        }
    }

    public void stopProvider() {
        if (provider != null) {
            provider.stop();
        }
    }

    public void requestLocation() {
        if (provider != null) {
            provider.requestLocation();
        }
    }
}
