/*
 * Lifecycle and camera hooks that a map view exposes to its presenter; the method suffix 2 keeps
 * them apart from the host view's own methods.
 */
package com.zalvara.tgj.map;

import android.os.Bundle;

import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

public interface MapView2 {
    void onCreate2(Bundle savedInstanceState);

    void onResume2();

    void onDestroy2();

    void setReadyListener(Cluster<MachineMapView.MachineClusterItem> onMapReadyListener);
    /**
     * Takes longitude before latitude, unlike most of the presenter's methods.
     */
    void setCenterAndZoom(double lon, double lat, float level);
}
