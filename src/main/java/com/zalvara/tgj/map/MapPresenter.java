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

    void showAddress(String address, String geohash);

    /**
     * Completion is reported through Callback.onFinished, which takes no arguments.
     */
    void planRoute(TGJLatLng startLatLng, TGJLatLng destLatLng, Callback callback);

    void clearMarkers();

    void setZoom(float zoom);

    void clearOverlays();

    void release();

    void showMessage(String title, String content);

    void startLocating();

    void stopLocating();

    void showLocation(TGJLocation location);


    void drawPolyline(List<TGJLatLng> lineList);

    void drawRoute(List<TGJLatLng> routeList);

    /**
     * index, extras and userType are passed through as given; their meaning is defined by the
     * implementation.
     */
    void showInfoWindow(int index, Double latitude, Double longitude, Bundle extras, String title, int userType);

    void showMachines(List<MachineInfo> machineInfos);

    void queryPlace(String address, MachineMapView.MachineClusterItem clusterItem);


    void showMarker(Double latitude, Double longitude, Bundle extras, String title, int userType);


    TGJLatLng getCurrentPosition();

    void showPopup(int anInt, Context context, View parent);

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
