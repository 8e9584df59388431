/*
 * Events that MachineMapView reports to the screen it is bound to: a marker tap with the marker's
 * extra info, a tap on open map, the map having loaded, a cluster tap, and the centre and zoom
 * after each move.
 */
package com.zalvara.tgj.map;

import android.os.Bundle;

import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

public interface MachineMapCallback {
    void onMarkerClick(Bundle extraInfo);

    void onMapClick();

    void onMapLoaded();

    void onClusterClick(Cluster<MachineMapView.MachineClusterItem> cluster);

    void onMapStatusChanged(double latitude, double longitude, float zoom);
}
