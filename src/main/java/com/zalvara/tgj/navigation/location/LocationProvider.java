/*
 * Contract that every map-vendor location source implements for LocationService.
 */
package com.zalvara.tgj.navigation.location;

import android.content.Context;

import com.zalvara.api.bean.TGJLocation;

public interface LocationProvider {

    /**
     * Expected to be called before start, stop and requestLocation.
     */
    void init(Context context);

    void start();

    void stop();

    void requestLocation();

    TGJLocation getLocation();

    String getCity();
}
