// Stand-in for the Baidu Map SDK's SuggestionSearch (com.baidu.lbsyun:BaiduMapSDK_Search, not
// served; a map service, not rebuilt). It knows the place of the location setting (see
// LocationClient: "baidu.location" and "baidu.location.address") and the cities of CityCentres: a
// keyword found in the place's address or name suggests the place, one found in a city's name
// suggests the city's centre, each within the city when the search is limited to one. Else the
// answer is "not found", on the main thread as the SDK's.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityCentres;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.keyword.isEmpty()) {
            return false;
        }
        SuggestionResult result = new SuggestionResult();
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        BDLocation place = LocationClient.currentLocation(true);
        if (place.getLocType() == BDLocation.TypeNetWorkLocation && place.hasAddr()) {
            String name = place.getPoiRegion() == null ? place.getAddrStr() : place.getPoiRegion().getName();
            boolean inCity = !option.cityLimit || option.city == null || option.city.equals(place.getCity());
            if (inCity && (place.getAddrStr().contains(option.keyword) || name.contains(option.keyword))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = name;
                info.city = place.getCity();
                info.district = place.getDistrict();
                info.pt = new LatLng(place.getLatitude(), place.getLongitude());
                found.add(info);
            }
        }
        for (CityCentres.City city : CityCentres.all()) {
            boolean inCity = !option.cityLimit || option.city == null || option.city.equals(city.name);
            if (inCity && city.name.contains(option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = city.name;
                info.city = city.name;
                info.district = "";
                info.pt = city.centre;
                found.add(info);
            }
        }
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.suggestions = found;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
