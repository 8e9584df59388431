// Stand-in for the Baidu Map SDK's RoutePlanSearch (com.baidu.lbsyun:BaiduMapSDK_Search, not
// served; a map service, not rebuilt). With no road data, a driving search answers on the main
// thread with one straight route from start to end: its great-circle length in metres, and the
// time at an average 40 km/h.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    private static final double METRES_PER_SECOND = 40_000.0 / 3600.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null
                || option.from.getLocation() == null || option.to.getLocation() == null) {
            return false;
        }
        LatLng start = option.from.getLocation();
        LatLng end = option.to.getLocation();
        int distance = (int) Math.round(DistanceUtil.getDistance(start, end));
        DrivingRouteResult result = new DrivingRouteResult();
        if (distance == 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<DrivingRouteLine> lines = new ArrayList<>();
            lines.add(new DrivingRouteLine(distance, (int) Math.round(distance / METRES_PER_SECOND),
                    Arrays.asList(start, end)));
            result.routeLines = lines;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
