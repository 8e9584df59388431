/*
 * A point that ClusterManager groups on the map: its position and the icon it shows alone.
 */
package com.zalvara.tgj.module.map.view.cluster.model;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
