/*
 * A group of nearby ClusterItems drawn as one marker, at the mean position of its items.
 */
package com.zalvara.tgj.module.map.view.cluster.model;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Cluster<T extends ClusterItem> {

    private final List<T> items = new ArrayList<>();

    void add(T item) {
        items.add(item);
    }

    public List<T> getItems() {
        return items;
    }

    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : items) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / items.size(), longitude / items.size());
    }
}
