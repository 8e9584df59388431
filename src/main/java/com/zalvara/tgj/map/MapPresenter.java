/*
 * Operations a map presenter offers on a bound MachineMapCallback: location tracking, markers, clustered
 * machines, routes, polylines, info windows and camera moves. bindMapView is expected to come
 * first and release last, with startLocating and stopLocating pairing around location updates.
 */
package com.zalvara.tgj.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;

import java.util.List;

public interface MapPresenter {

    void bindMapView(MachineMapCallback mapView);

    void refreshMap();

    void showAddress(String latitude, String longitude);

    /**
     * Completion is reported through Callback.onFinished, which takes no arguments.
     */
    void planRoute(TGJLatLng startLatLng, TGJLatLng destLatLng, Callback callback);

    void clearMarkers();

    void setZoom(float zoom);

    void clearOverlays();

    void release();

    void showMessage(String latitude, String longitude);

    void startLocating();

    void stopLocating();

    void showLocation(TGJLocation location);


    void drawPolyline(List<TGJLatLng> lineList);

    void drawRoute(List<TGJLatLng> routeList);

    void showInfoWindow(int bindType, Double latitude, Double longitude, Bundle extraInfo, String key, int deviceNumber);

    void showMachines(List<MachineInfo> machineInfos);

    void queryPlace(String key, MachineMapView.MachineClusterItem clusterItem);


    void showMarker(Double latitude, Double longitude, Bundle extraInfo, String key, int number);


    TGJLatLng getCurrentPosition();

    void initMap(int mapId, Context context, View root);

    void moveCamera(double latitude, double longitude);

    void updateLocation(TGJLocation location);

    void resetView();

    /**
     * Single-method hook signalling that an asynchronous operation such as route planning has
     * completed.
     */
    interface Callback {
        void onFinished();
    }
}
