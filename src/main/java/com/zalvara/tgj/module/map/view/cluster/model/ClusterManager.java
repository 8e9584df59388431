/*
 * Groups ClusterItems on a BaiduMap: items whose screen positions lie within GRID_PIXELS of the
 * first item of a group join that group, and each group is drawn as one marker, the item's own
 * icon when alone and a count otherwise. The groups are rebuilt when items change and when the
 * zoom changes. As the marker click listener it hands a tapped single item to the
 * ClusterClickListener and then, unless that consumed the tap, the tapped group to the
 * ClusterItemClickListener.
 */
package com.zalvara.tgj.module.map.view.cluster.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMarkerClickListener {

    static final int GRID_PIXELS = 100;

    private final Context context;
    private final BaiduMap baiduMap;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Cluster<T>> markers = new HashMap<>();
    private float zoom = -1;
    private ClusterItemClickListener<T> clusterItemClickListener;
    private ClusterClickListener<T> clusterClickListener;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
        cluster();
    }

    /**
     * The key names the item to its caller; the item itself is what leaves the map.
     */
    public void removeItem(String key, T item) {
        items.remove(item);
        cluster();
    }

    public void clearItems() {
        items.clear();
        cluster();
    }

    public void onMapStatusChange(MapStatus mapStatus) {
        if (mapStatus.zoom != zoom) {
            cluster();
        }
    }

    public void setClusterItemClickListener(ClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void setClusterClickListener(ClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    private void cluster() {
        zoom = baiduMap.getMapStatus().zoom;
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        List<Cluster<T>> clusters = new ArrayList<>();
        List<Point> centres = new ArrayList<>();
        for (T item : items) {
            Point point = baiduMap.getProjection().toScreenLocation(item.getPosition());
            int index = 0;
            while (index < clusters.size() && (Math.abs(centres.get(index).x - point.x) > GRID_PIXELS
                    || Math.abs(centres.get(index).y - point.y) > GRID_PIXELS)) {
                index++;
            }
            if (index == clusters.size()) {
                clusters.add(new Cluster<>());
                centres.add(point);
            }
            clusters.get(index).add(item);
        }
        for (Cluster<T> cluster : clusters) {
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
            if (cluster.getItems().size() == 1) {
                options.icon(cluster.getItems().get(0).getBitmapDescriptor());
            } else {
                TextView count = new TextView(context);
                count.setText(String.valueOf(cluster.getItems().size()));
                count.setGravity(Gravity.CENTER);
                count.setTextColor(Color.WHITE);
                count.setBackgroundColor(Color.rgb(0x2F, 0x6F, 0xE0));
                count.setPadding(16, 8, 16, 8);
                options.icon(BitmapDescriptorFactory.fromView(count));
            }
            markers.put((Marker) baiduMap.addOverlay(options), cluster);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getItems().size() == 1 && clusterClickListener != null
                && clusterClickListener.onClick(cluster.getItems().get(0))) {
            return true;
        }
        return clusterItemClickListener != null && clusterItemClickListener.onClick(cluster);
    }

    public interface ClusterItemClickListener<T extends ClusterItem> {
        boolean onClick(Cluster<T> cluster);
    }

    public interface ClusterClickListener<T extends ClusterItem> {
        boolean onClick(T item);
    }
}
