/*
 * Completes submission when no place was picked. Once the device location is reverse-geocoded, it
 * adds country, province and city to the request map, shows loading and starts the presenter's
 * media upload; this path adds no address key.
 */
package com.zalvara.tgj.home.circle.addcircle;

import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.Map;

class LocationResultCallback
        extends ReverseGeocoder.AddressCallback {
    final SubmitClickListener listener;
    final Map map;

    LocationResultCallback(SubmitClickListener submitClickListener, Map map) {
        super();
        this.listener = submitClickListener;
        this.map = map;
    }

    @Override
    public void setFullAddress(String country, String province, String city, String address) {
        map.put("country", country);
        map.put("province", province);
        map.put("city", city);
        listener.fragment.showLoadingDialog("");
        listener.fragment.presenter.uploadMediaList(map, listener.fragment.mediaItems);
    }
};
