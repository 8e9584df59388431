/*
 * Builds the publish request and starts the upload. The map always carries the circle type, and
 * content and mid are added only when present. With a picked place, its coordinates and address
 * fields go in and the upload starts at once. Otherwise the device location from UserSession is
 * used, and the upload waits until LocationResultCallback receives the reverse-geocoded address.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.text.TextUtils;
import android.view.View;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.HashMap;
import java.util.Map;

class SubmitClickListener
        implements View.OnClickListener {
    final AddCircleFragment fragment;

    SubmitClickListener(AddCircleFragment addCircleFragment) {
        this.fragment = addCircleFragment;
    }

    @Override
    public void onClick(View v) {
        Map map = new HashMap();
        map.put("type", fragment.selectedCircleType.getKey());
        String content = fragment.input.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }

        if (fragment.selectedMachine != null) {
            map.put("mid", fragment.selectedMachine.getMid());
        }

        // The place's country, province, city and address are the ones written by the geocode
        // callback in onActivityResult, sent as they stand at click time.
        if (fragment.selectedSuggestion != null) {
            map.put("longitude", fragment.selectedSuggestion.getLongitude());
            map.put("latitude", fragment.selectedSuggestion.getLatitude());
            map.put("country", fragment.selectedSuggestion.getCountry());
            map.put("province", fragment.selectedSuggestion.getProvince());
            map.put("city", fragment.selectedSuggestion.getCity());
            map.put("address", fragment.selectedSuggestion.getAddress());
            fragment.showLoadingDialog("");
            fragment.presenter.uploadMediaList(map, fragment.mediaItems);
        } else {
            TGJLocation location = UserSession.getLocationStore(fragment.getContext()).getLocation();

            map.put("longitude", location.getLongitude());
            map.put("latitude", location.getLatitude());
            // Coordinates are passed to the geocoder as strings, while the map keeps the raw
            // values.
            ReverseGeocoder reverseGeocoder = new ReverseGeocoder("" + location.getLatitude(),
                    "" + location.getLongitude(),
                    new LocationResultCallback(this,map));

            reverseGeocoder.geocodeNow();
        }
    }
};
