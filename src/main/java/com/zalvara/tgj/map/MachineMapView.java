/*
 * Wraps a Baidu TextureMapView to show devices as clustered points, count and selected markers,
 * the user's own position, a recorded track and a driving route, and reports map events to a
 * MachineMapCallback callback. initMap must run first: it stores the context, finds the view, applies a
 * custom style copied from assets, registers the listeners and creates the ClusterManager that
 * every cluster method uses. showMachines compares incoming machines with the machines list so only
 * changed items reach the cluster manager, then frames the camera on the new points.
 * queryPlace parks items in historyItems until refreshMap puts them back. Several methods
 * nudge the zoom by 0.00001 because the status listener forwards every change to the cluster
 * manager, which then regroups. Markers live in two keyed maps: machineMarkers for plain markers
 * and stationMarkers for selected ones, which clearMarkers empties.
 */
package com.zalvara.tgj.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;
import com.zalvara.tgj.module.map.view.cluster.model.ClusterItem;
import com.zalvara.tgj.module.map.view.cluster.model.ClusterManager;
import com.zalvara.tgj.module.home.navigation.overlay.RouteOverlay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备地图上的标记、聚合及各种交互
 */
public class MachineMapView implements MapPresenter {
    /**
     * Found in initMap from the root view; stopLocating, startLocating and release forward to it,
     * so they too need initMap to have run.
     */
    private TextureMapView mapView;

    /**
     * Map controller taken from mapView in initMap; every camera move, listener and overlay here
     * goes through it or through mapView.getMap().
     */
    private BaiduMap baiduMap;

    /**
     * 当前地图坐标地理位置
     */
    private LatLng center;
    /**
     * Callback of the latest searchDrivingRoute call; a newer search replaces it, so its
     * onFinished fires for whichever driving result arrives next.
     */
    private MapPresenter.Callback routeCallback;

    /**
     * Search object of the latest planRoute call; destroyed when a newer search starts or on release.
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * 点聚合管理
     */
    private ClusterManager<MachineClusterItem> clusterManager;

    /**
     * Set in initMap and used to inflate every marker layout, so the marker methods need initMap
     * to have run.
     */
    private Context context;

    private Overlay bubbleOverlay;

    /**
     * 自己定义的Marker集合
     */
    private LinkedHashMap<String, Marker> machineMarkers = new LinkedHashMap<>();

    /**
     * 路线规划插层
     */
    private RouteOverlay routeOverlay;

    /**
     * 发起过的路线规划图层集合
     */
    private List<RouteOverlay> routeOverlays = new ArrayList<>();
    /**
     * Own-location icon, made while no own-location overlay exists yet and reused on later
     * updates.
     */
    private BitmapDescriptor selfIcon;
    /**
     * Options from the last showLocation call, kept so resetView can re-add the own-location
     * marker after baiduMap.clear().
     */
    private MarkerOptions selfOptions;
    /**
     * Current own-location overlay; removed before each new one is added, so at most one is on the
     * map, drawn at z-index -1 beneath device markers.
     */
    private Overlay selfLocationOverlay;
    /**
     * Cluster items added by showMachines and still in clusterManager; showMachines compares new data
     * with this list to find items to drop and to add.
     */
    private ArrayList<MachineClusterItem> machines = new ArrayList<>();
    /**
     * Track start and end icons, created on the first drawTrack call and reused.
     */
    private BitmapDescriptor startIcon;
    private BitmapDescriptor endIcon;
    private boolean mapLoaded;
    /**
     * Receiver of map events; read when each event fires, so it may be set after initMap, and
     * every use checks it for null.
     */
    private MachineMapCallback callback;
    /**
     * Markers for the selected station or machine; clearMarkers removes all of them, and
     * addClickedDeviceNumberMarker calls it before adding its own.
     */
    private LinkedHashMap<String, Marker> stationMarkers = new LinkedHashMap<>();

    /**
     * Centroid of the points last passed to zoomForPoints; showMachines reads it right after that
     * call as the camera target.
     */
    LatLng clusterCenter;

    public MachineMapView() {
    }

    /**
     * Cluster items taken out by queryPlace; refreshMap adds them back to clusterManager and
     * empties this list.
     */
    private ArrayList<MachineClusterItem> historyItems = new ArrayList<>();

    /**
     * 根据公式计算任意多个点的中心
     */
    private LatLng centroid(List<TGJLatLng> peaks) {

        // Averages the points as unit vectors on a sphere rather than averaging degrees, so
        // longitude wraps correctly: for 179° and -179° on the equator, x averages to about -1 and
        // y to 0, and atan2 gives 180°, not 0°. Two equator points at 0° and 90° give x = y = 0.5
        // and a centre of 0°, 45°. The list must be non-empty, since total divides the sums.
        double x = 0;
        double y = 0;
        double z = 0;

        for (TGJLatLng peak : peaks) {
            double latitude = peak.latitude * Math.PI / 180;
            double longitude = peak.longitude * Math.PI / 180;

            x += Math.cos(latitude) * Math.cos(longitude);
            y += Math.cos(latitude) * Math.sin(longitude);
            z += Math.sin(latitude);
        }

        int total = peaks.size();

        x = x / total;
        y = y / total;
        z = z / total;

        double centralLongitude,centralLatitude;
        centralLongitude = Math.atan2(y, x);
        double centralSquareRoot = Math.sqrt(x * x + y * y);
        // Latitude is the angle of the averaged vector above the equatorial plane, so points
        // mirrored about the equator give latitude 0.
        centralLatitude = Math.atan2(z, centralSquareRoot);

        return new LatLng(centralLatitude * 180 / Math.PI,
                centralLongitude * 180 / Math.PI);
    }
    /**
     * Copies assets/customConfigdir/<filename> into the app's files directory and returns the
     * copy's absolute path. If opening, reading or writing throws, the error is printed and the
     * path is still returned; null comes back only when closing a stream throws.
     */
    private String copyAssetToFiles(Context context, String filename) {

        InputStream is = null;
        FileOutputStream fos = null;
        String outPath = null;
        try {
            is = context.getAssets().open("customConfigdir" + "/" + filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            outPath = context.getFilesDir().getAbsolutePath();
            File f = new File(outPath + "/" + filename);
            // Deleting first makes every call rewrite the file from the asset instead of keeping
            // an older copy.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            fos = new FileOutputStream(f);
            fos.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return outPath + "/" + filename;
    }

    @Override
    public void bindMapView(MachineMapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showMarker(Double lat, Double lng, Bundle extraInfo, String key, int number) {

        // Puts back items hidden by queryPlace and removes bubbleOverlay before drawing, so a
        // new count marker never appears while a cluster item is still hidden.
        refreshMap();

        View view = LayoutInflater.from(context).inflate(R.layout.marker_devices_number, null);
        TextView numberView = view.findViewById(R.id.devices_marker);

        // Counts above 99 are capped in the label: 120 shows "99+", 99 shows "99".
        if (number > 99){
            numberView.setText("99+");
        }else{
            numberView.setText(String.valueOf(number));
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().icon(descriptor)
                .position(new LatLng(lat, lng)).extraInfo(extraInfo);
        Marker marker = (Marker) mapView.getMap().addOverlay(options);
        // Z-index 999 places count markers above the own-location and search markers at -1 but
        // below the selected machine marker at 10000.
        marker.setZIndex(999);
        // Stored by key so removeMachineMarker can take it off the map later.
        machineMarkers.put(key, marker);
    }

    @Override
    public void queryPlace(String key,MachineClusterItem machineClusterItem) {
        // The key must match the one the item was added with; showMachines uses the latitude string
        // followed by the longitude string.
        clusterManager.removeItem(key,machineClusterItem);
        // A zoom change of 0.00001 is invisible but fires onMapStatusChange, which hands the new
        // status to clusterManager so it redraws without the removed item.
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom((float)(baiduMap.getMapStatus().zoom+0.00001))
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // Kept so refreshMap can put the item back.
        historyItems.add(machineClusterItem);
    }

    @Override
    public void showInfoWindow(int bindType, Double lat, Double lng, Bundle extraInfo, String key, int deviceNumber) {
        // Only one clicked marker is kept: any earlier station marker is removed first.
        clearMarkers();
        View view = LayoutInflater.from(context).inflate(R.layout.click_marker_devices_number_bind, null);
        ImageView iconView = view.findViewById(R.id.bg);
        // bindType 1 selects the bound icon; every other value gets the unbound one.
        if(bindType == 1){
            iconView.setBackgroundResource(R.drawable.icon_bind_location_click);
        }else{
            iconView.setBackgroundResource(R.drawable.icon_unbind_location_click);
        }
        TextView numberView = view.findViewById(R.id.devices_marker);
        if (deviceNumber > 99){
            numberView.setText("99+");
        }else{
            numberView.setText(String.valueOf(deviceNumber));
        }
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        Log.i("LatLngLatLng",lat+"---"+lng);
        Log.i("LatLngLatLng",(lat-0.0001)+"---"+(lng-0.0001));
        // Unlike addDeviceNumberMarker, no extraInfo bundle is attached to this marker.
        MarkerOptions options = new MarkerOptions().icon(descriptor)
                .position(new LatLng(lat, lng));
        Marker marker = (Marker) mapView.getMap().addOverlay(options);
        marker.setZIndex(999);
        // Kept in stationMarkers, so the next clearMarkers or clicked marker removes it.
        stationMarkers.put(key, marker);
    }

    /**
     * 定位到指定经纬度
     */
    @Override
    public void showMessage(String lat, String lng) {
        // Double.valueOf throws NumberFormatException for text that is not a number and
        // NullPointerException for null.
        double latDou = Double.valueOf(lat).doubleValue();
        double lngDou = Double.valueOf(lng).doubleValue();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(new LatLng(latDou, lngDou));
        // setMapStatus jumps without animation and changes only the centre, keeping the current
        // zoom.
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    public void clearMarkers() {
        // Removing through the iterator takes each marker off both the map and the LinkedHashMap
        // without a ConcurrentModificationException.
        for (Iterator<Map.Entry<String, Marker>> iterator = stationMarkers.entrySet().iterator(); iterator
                .hasNext(); ) {
            Map.Entry<String, Marker> entry = iterator.next();
            Marker marker = entry.getValue();
            marker.remove();
            iterator.remove();
        }
        stationMarkers.clear();
    }

    /**
     * 改变地图显示的层级
     */
    @Override
    public void setZoom(float zoom) {


        // Animates the zoom change, unlike moveTo, which jumps.
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(zoom)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

    }

    @Override
    public void initMap(int mapId, Context context, View root) {
        // Must run before any other method: it sets context, mapView, baiduMap and clusterManager,
        // which the rest of the class dereferences.
        this.context = context;
        mapView = root.findViewById(mapId);
        // The style file is copied out of assets on every call and its path handed to the view
        // before custom styling is switched on.
        String styleJsonPath = copyAssetToFiles(this.context, "custom_map_config.sty");
        mapView.setMapCustomStylePath(styleJsonPath);
        mapView.setMapCustomStyleEnable(true);

        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);//是否显示地图放大缩小按钮
        baiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);// 双击放大地图
        baiduMap.setCompassEnable(false);//指南针是否显示
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);//地图旋转手势

        // mapLoaded is set only when a callback is registered at load time; that callback is then
        // told through onMapLoaded.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (callback != null) {
                    mapLoaded = true;
                    callback.onMapLoaded();
                }
            }
        });
        // Passes the tapped marker's extraInfo bundle to onMarkerClick; count and machine markers
        // carry a bundle, while the other markers here attach none.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.baidu.mapapi.map.Marker marker) {
                if (callback != null) {
                    callback.onMarkerClick(marker.getExtraInfo());
                }
                return false;
            }

        });

        // Any tap on open map goes to onMapClick; POI taps are ignored.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (callback != null) {
                    callback.onMapClick();
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }

        });

        baiduMap.setMyLocationEnabled(false);

        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false); // 设置地图不可俯视
        // Created before the status listener below, which forwards every status change to it so
        // clusters regroup while zooming or panning.
        clusterManager = new ClusterManager<>(context, baiduMap);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                clusterManager.onMapStatusChange(mapStatus);
            }

            // On finish the new target is stored in center and reported with the zoom, so the
            // caller gets one update per gesture or animation, including the 0.00001 zoom nudges.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LogUtils.log("onMapStatusChangeFinish");
                center = mapStatus.target;
                if (callback != null) {
                    callback.onMapStatusChanged(center.latitude, center.longitude, mapStatus.zoom);
                }
            }
        });

        baiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {

            @Override
            public void onMapRenderFinished() {
            }
        });

        // The cluster manager is registered as the marker click listener so it can route taps to
        // the two listeners set next.
        baiduMap.setOnMarkerClickListener(clusterManager);
        // This listener receives a whole Cluster and hands it to onClusterClick on the callback;
        // the other listener, which receives a single item, does nothing.
        clusterManager.setClusterItemClickListener(new ClusterManager.ClusterItemClickListener<MachineClusterItem>() {
            @Override
            public boolean onClick(Cluster<MachineClusterItem> cluster) {
                if (callback !=null){
                    callback.onClusterClick(cluster);
                }
                return false;
            }
        });
        clusterManager.setClusterClickListener(new ClusterManager.ClusterClickListener<MachineClusterItem>() {
            @Override
            public boolean onClick(MachineClusterItem item) {
                return false;
            }
        });
    }

    @Override
    public void planRoute(TGJLatLng start, TGJLatLng end, MapPresenter.Callback callback) {
        // Shared with routeListener, which reports to whatever callback the latest search stored.
        routeCallback = callback;

        // A new search object is made per call, replacing and destroying the previous one, each
        // wired to the same routeListener; the result arrives later in onGetDrivingRouteResult.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);

        PlanNode planNodeStart = PlanNode.withLocation(new LatLng(start.latitude, start.longitude));
        PlanNode planNodeEnd = PlanNode.withLocation(new LatLng(end.latitude, end.longitude));
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(planNodeStart).to(planNodeEnd));
    }

    @Override
    public TGJLatLng getCurrentPosition() {
        // Reads the live camera target, which can differ from center while an animation is still
        // running.
        LatLng latLng = baiduMap.getMapStatus().target;
        return new TGJLatLng(latLng.latitude, latLng.longitude);
    }


    @Override
    public void showMachines(List<MachineInfo> latLngList) {
        LogUtils.log("addCluster is new ");
        //1.先删除不在范围内的marker
        //2.添加新的在范围内的marker
        int size = latLngList.size();
        // Empty input returns at once, so existing clusters stay as they are rather than being
        // cleared.
        if (size == 0) {
            return;
        }
        ArrayList<MachineClusterItem> needRemoves = new ArrayList<>();
        for (MachineClusterItem machineClusterItem : machines) {
            // Items are matched by a key made of the latitude string followed by the longitude
            // string, e.g. "30.5" and "114.3" give "30.5114.3"; no other field is compared, so a
            // machine whose only change is its state keeps its old item.
            String latLngMachine = machineClusterItem.getMachineInfo().getLatitude() + machineClusterItem.getMachineInfo().getLongitude();
            MachineInfo newMachine = null;
            for (MachineInfo newLatLng : latLngList) {
                String latLngStr = newLatLng.getLatitude() + newLatLng.getLongitude();
                if (TextUtils.equals(latLngMachine, latLngStr)) {
                    newMachine = newLatLng;
                    break;
                }
            }
            // A match is removed from the caller's list, which is changed in place; after the loop
            // latLngList holds only machines not yet shown.
            if (newMachine != null) {
                latLngList.remove(newMachine);
            } else {
                // Existing items absent from the new data leave clusterManager now and leave
                // machines after the loop, so the list being iterated is not changed.
                clusterManager.removeItem(latLngMachine, machineClusterItem);
                needRemoves.add(machineClusterItem);
            }
        }
        if (!machines.isEmpty()) {
            machines.removeAll(needRemoves);
        }
        ArrayList<MachineClusterItem> needAdds = new ArrayList<>();
        for (MachineInfo latLng : latLngList) {
            // Coordinates are parsed with Double.valueOf, so a non-numeric one throws here after
            // the removals above have already happened.
            needAdds.add(new MachineClusterItem(new LatLng(Double.valueOf(latLng.getLatitude()).doubleValue(), Double.valueOf(latLng.getLongitude()).doubleValue()),latLng));
        }
        clusterManager.addItems(needAdds);
        machines.addAll(needAdds);


        // Posted 100 ms later on the calling thread's Looper, so this must be called on a thread
        // that has one; the tiny zoom change makes clusterManager regroup with the new items.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MapStatus mapStatus = new MapStatus.Builder()
                        .zoom((float)(baiduMap.getMapStatus().zoom+0.00001))
                        .build();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }
        }, 100);

        // Only newly added machines are used for framing, and among them only unbound ones (isBind
        // not 1), capped at 50: meeting a 51st unbound machine ends the scan.
        List<TGJLatLng> latLngList2 =  new ArrayList<>();
        for (int i=0;i<latLngList.size();i++){
            if (latLngList.get(i).getIsBind() != 1) {
                if (latLngList2.size() < 50) {
                    latLngList2.add(new TGJLatLng(latLngList.get(i).getLatitude(), latLngList.get(i).getLongitude()));
                } else {
                    break;
                }
            }
        }

        // With no new unbound machines the camera stays put; otherwise zoomForPoints picks the
        // zoom and sets clusterCenter, which becomes the target.
        if (!latLngList2.isEmpty()){
           int zoom = zoomForPoints(latLngList2);
            LogUtils.log("addCluster  latLngList Size is "+ latLngList2.size());
           zoomForPoints(latLngList2);
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(clusterCenter)
                    .zoom(zoom).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    /**
     * 根据经纬度改变坐标并通知回调
     */
    @Override
    public void showAddress(String latitude, String longitude) {
        double lat = Double.valueOf(latitude);
        double lng = Double.valueOf(longitude);
        // Stores the parsed point in center, jumps there without animation and reports the centre
        // and current zoom to the callback.
        center = new LatLng(lat, lng);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(center);
        mapView.getMap().setMapStatus(mapStatusUpdate);
        if (callback != null) {
            callback.onMapStatusChanged(Double.valueOf(latitude), Double.valueOf(longitude), mapView.getMap().getMapStatus().zoom);
        }
    }

    @Override
    public void clearOverlays() {

        // Removes every drawn route and empties the list, so routeOverlays only holds overlays
        // still on the map; an empty list returns at once.
        if (routeOverlays == null || routeOverlays.isEmpty()) {
            return;
        }
        // 清除线路图层
        for (RouteOverlay overlay : routeOverlays) {
            overlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    @Override
    public void release() {
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        mapView.onDestroy();

    }

    @Override
    public void moveCamera(double latitude, double longitude) {


        // The marker has no bundle and z-index -1, below device markers; it is stored under the
        // empty key, so each new search marker takes over that entry.
        View view = LayoutInflater.from(context).inflate(R.layout.search_position_markers, null);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().icon(descriptor)
                .position(new LatLng(latitude, longitude)).extraInfo(null);
        Marker marker = (Marker) mapView.getMap().addOverlay(options);
        marker.setZIndex(-1);
        machineMarkers.put("", marker);
    }

    @Override
    public void refreshMap() {
        // Removes bubbleOverlay when one exists and re-adds every item hidden by queryPlace,
        // nudging zoom by 0.00001 so the cluster manager redraws; historyItems is then emptied so
        // items are not added twice.
        if (bubbleOverlay != null) {
            bubbleOverlay.remove();
        }

        if (historyItems != null && historyItems.size() > 0) {
            clusterManager.addItems(historyItems);
            MapStatus mapStatus = new MapStatus.Builder()
                    .zoom((float)(baiduMap.getMapStatus().zoom+0.00001))
                    .build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            historyItems.clear();
        }
    }

    /**
     * 展示全部的点位
     */
    @Override
    public void drawPolyline(List<TGJLatLng> latLngList) {
        LogUtils.log("showAllMarkerHistory");
        // mostNorth and mostSouth hold the largest and smallest longitude, mostEast and mostWest
        // the largest and smallest latitude. The list must be non-empty, since index 0 seeds all
        // four.
        double mostNorth = latLngList.get(0).longitude;
        double mostSouth = latLngList.get(0).longitude;
        double mostEast = latLngList.get(0).latitude;
        double mostWest = latLngList.get(0).latitude;

        for (int i = latLngList.size() - 1; i >= 0; i--) {
            TGJLatLng vectorItem = latLngList.get(i);
            if (vectorItem.longitude > mostNorth) {
                mostNorth = vectorItem.longitude;
            }
            if (vectorItem.longitude < mostSouth) {
                mostSouth = vectorItem.longitude;
            }
            if (vectorItem.latitude > mostEast) {
                mostEast = vectorItem.latitude;
            }
            if (vectorItem.latitude < mostWest) {
                mostWest = vectorItem.latitude;
            }
        }
        // The span is the distance between two opposite corners of the bounding box; e.g. a 750 m
        // diagonal gives zoom 19 in zoomForDistance.
        double distance = DistanceUtil.getDistance(new LatLng(mostEast, mostNorth), new LatLng(mostWest, mostSouth));
        float zoom = zoomForDistance(distance);
        Log.i("distancedistance", distance +"-----"+ zoom);
        // The camera centres on the box midpoint and jumps there with setMapStatus, whereas
        // showAllMarker animates.
        LatLng center = new LatLng((mostEast + mostWest) / 2, (mostNorth + mostSouth) / 2);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }


    //清空地图覆盖物后重新添加自身位置
    @Override
    public void resetView() {
        // clear() removes every overlay, the own-location marker too, so the collections are
        // emptied to match and the own-location marker is re-added from the last selfOptions.
        baiduMap.clear();
        machines.clear();
        machineMarkers.clear();
        clusterManager.clearItems();
        // Only options from showLocation are kept, so a position set by showSelfLocationMarker
        // is not restored here.
        if (selfOptions != null) {
            selfLocationOverlay = (com.baidu.mapapi.map.Overlay) mapView.getMap().addOverlay(selfOptions);
            selfLocationOverlay.setZIndex(-1);
        }
    }


    @Override
    public void stopLocating() {
        mapView.onPause();
    }

    //设置定位数据并将地图移动到该位置
    @Override
    public void updateLocation(TGJLocation item) {
        // A null location is ignored; otherwise the location data carries accuracy radius and
        // heading, and the camera animates to the point keeping its zoom.
        if (item == null) {
            return;
        }
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(item.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(item.getDirection()).latitude(item.getLatitude())
                .longitude(item.getLongitude()).build();
        baiduMap.setMyLocationData(locationData);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(new LatLng(item.getLatitude(), item.getLongitude()));
        mapView.getMap().animateMapStatus(mapStatusUpdate);

    }


    public void addMachineClickMarker(Double lat, Double lng, Bundle extraInfo, String key) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.marker_machine_distribution_click, null);

        ImageView iconView = markerView.findViewById(R.id.icon);
        ImageView empowerView = markerView.findViewById(R.id.empower);

        TextView nameView = markerView.findViewById(R.id.name);
        TextView aliasView = markerView.findViewById(R.id.alias);


        // extraInfo must hold a MachineInfo under "mInfo"; the same bundle is attached to the
        // marker so a tap reports it.
        MachineInfo machineInfo = (MachineInfo) extraInfo.getSerializable("mInfo");
        // The alias row shows only for a non-empty alias; GONE frees its space so the marker view
        // shrinks.
        if (!TextUtils.isEmpty(machineInfo.getAlias())) {
            aliasView.setText(machineInfo.getAlias());
            aliasView.setVisibility(View.VISIBLE);
        } else {
            aliasView.setVisibility(View.GONE);
        }

        // The empower badge shows only when isAuth is 1.
        if (machineInfo.getIsAuth() == 1){
            empowerView.setVisibility(View.VISIBLE);
        }else{
            empowerView.setVisibility(View.GONE);
        }

        nameView.setText(machineInfo.getName());

        iconView.setBackgroundResource(R.mipmap.icon_machine_click_marker);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions options = new MarkerOptions().icon(descriptor)
                .position(new LatLng(lat, lng)).extraInfo(extraInfo);
        Marker marker = (Marker) mapView.getMap().addOverlay(options);
        // Z-index 10000 keeps the selected machine above the 999 markers; it goes to
        // stationMarkers so clearMarkers removes it with the other selected markers.
        marker.setZIndex(10000);
        stationMarkers.put(key, marker);
    }

    /**
     * Plain machine marker at z-index 999, kept in machineMarkers under key so removeMachineMarker
     * can find it.
     */
    public void addMachineMarker(Double lat, Double lng, Bundle extraInfo, String key) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.marker_machine_distribution, null);

        ImageView iconView = markerView.findViewById(R.id.icon);

        MachineInfo machineInfo = (MachineInfo) extraInfo.getSerializable("mInfo");

        iconView.setBackgroundResource(R.mipmap.icon_machine_marker);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions options = new MarkerOptions().icon(descriptor)
                .position(new LatLng(lat, lng)).extraInfo(extraInfo);
        Marker marker = (Marker) mapView.getMap().addOverlay(options);
        marker.setZIndex(999);
        machineMarkers.put(key, marker);
    }

    /**
     * Walks all entries and removes the one whose key equals deviceSn from both the map and
     * machineMarkers; keys are unique, so at most one marker goes, and an unknown serial removes
     * nothing.
     */
    public void removeMachineMarker(String deviceSn) {
        Log.i("MarkerMarker", deviceSn);
        Log.i("MarkerMarker", "" + machineMarkers.size());
        for (Iterator<Map.Entry<String, Marker>> iterator = machineMarkers.entrySet().iterator(); iterator
                .hasNext(); ) {
            Map.Entry<String, Marker> entry = iterator.next();
            Log.i("MarkerMarker", entry.getKey() + ":" + entry.getValue() + ":" + entry.hashCode());

            if (entry.getKey().equals(deviceSn)) {
                entry.getValue().remove();
                Log.i("MarkerMarker", "有呢");
                iterator.remove();
            }
        }

    }

    @Override
    public void showLocation(TGJLocation item) {
        if (item == null) {
            return;
        }
        // The previous own-location overlay is removed so only one is ever shown.
        if (selfLocationOverlay != null) {
            selfLocationOverlay.remove();
        }
        // The icon is decoded only on the first call, when no overlay exists yet, and reused
        // afterwards.
        if (selfLocationOverlay == null) {
            selfIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_self_location));
        }

        // Kept in the field so resetView can re-add this marker after clearing the map.
        selfOptions = new MarkerOptions();
        if (selfOptions != null && selfIcon != null) {
            selfOptions.icon(selfIcon)
                    .position(new LatLng(item.getLatitude(), item.getLongitude())).extraInfo(null);
        }
        selfLocationOverlay = (com.baidu.mapapi.map.Overlay) mapView.getMap().addOverlay(selfOptions);
        selfLocationOverlay.setZIndex(-1);
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(item.getLatitude(), item.getLongitude())));
    }

    @Override
    public void drawRoute(List<TGJLatLng> latLngList) {
        LogUtils.log("showAllMarker");
        double mostNorth = latLngList.get(0).longitude;
        double mostSouth = latLngList.get(0).longitude;
        double mostEast = latLngList.get(0).latitude;
        double mostWest = latLngList.get(0).latitude;

        for (int i = latLngList.size() - 1; i >= 0; i--) {
            TGJLatLng vectorItem = latLngList.get(i);
            if (vectorItem.longitude > mostNorth) {
                mostNorth = vectorItem.longitude;
            }
            if (vectorItem.longitude < mostSouth) {
                mostSouth = vectorItem.longitude;
            }
            if (vectorItem.latitude > mostEast) {
                mostEast = vectorItem.latitude;
            }
            if (vectorItem.latitude < mostWest) {
                mostWest = vectorItem.latitude;
            }
        }
        double distance = DistanceUtil.getDistance(new LatLng(mostEast, mostNorth), new LatLng(mostWest, mostSouth));
        float zoom = zoomForDistance(distance);
        LogUtils.log("showAllMarker  List size is "+ latLngList.size());
        Log.i("distancedistance", distance +"-----"+ zoom);
        LatLng center = new LatLng((mostEast + mostWest) / 2, (mostNorth + mostSouth) / 2);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build());
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void startLocating() {
        mapView.onResume();
    }

    public void showSelfLocationMarker(TGJLocation item) {
        if (item == null) {
            return;
        }
        if (selfLocationOverlay != null) {
            selfLocationOverlay.remove();
        }
        if (selfLocationOverlay == null) {

            selfIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_self_location);
        }
        // These local options shadow the selfOptions field, which still holds the last
        // showLocation position.
        MarkerOptions selfOptions = new MarkerOptions().icon(selfIcon)
                .position(new LatLng(item.getLatitude(), item.getLongitude())).extraInfo(null);
        selfLocationOverlay = (com.baidu.mapapi.map.Overlay) mapView.getMap().addOverlay(selfOptions);
        selfLocationOverlay.setZIndex(-1);
    }


    public void drawTrack(ArrayList<TGJLatLng> routes) {

        if (routes.isEmpty()) {
            return;
        }

        List<LatLng> pointsLis = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < routes.size(); i++) {
            TGJLatLng point = routes.get(i);
            pointsLis.add(new LatLng(point.latitude, point.longitude));
            colors.add(i + 1);
        }


        PolylineOptions mOverlayOptions = new PolylineOptions()
                .width(DensityUtils.dp2px(context, 6.0F))
                .color(0xFFD2D6E0)
                .points(pointsLis);
        baiduMap.addOverlay(mOverlayOptions);

        // Icons are created on first use and reused across tracks.
        if (startIcon == null) {
            startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
        }

        if (endIcon == null) {
            endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_end);
        }
        MarkerOptions startOption = new MarkerOptions().icon(startIcon)
                .position(new LatLng(routes.get(0).latitude, routes.get(0).longitude)).extraInfo(null);
        mapView.getMap().addOverlay(startOption);

        MarkerOptions endOption = new MarkerOptions().icon(endIcon)
                .position(new LatLng(routes.get(routes.size() - 1).latitude, routes.get(routes.size() - 1).longitude)).extraInfo(null);
        mapView.getMap().addOverlay(endOption);
        // Integer division picks the middle point: 5 points give index 2, and 4 points also give
        // index 2, the third. The coordinates go to moveTo as strings and are parsed back there.
        int index = routes.size() / 2;
        Log.i("dragMapCenterPosition", index + "---" + routes.size());
        showMessage(routes.get(index).latitude + "", routes.get(index).longitude + "");

    }

    /**
     * Only driving results are handled; other route types are ignored.
     */
    private OnGetRoutePlanResultListener routeListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // onFinished fires first and for every result, even one with no route lines, so the
            // caller can stop waiting whatever the outcome.
            if (routeCallback != null) {
                routeCallback.onFinished();
            }

            List<DrivingRouteLine> lines = result.getRouteLines();
            // Previous routes are cleared only when a new line exists, so an empty result leaves
            // the old route on the map; only the first line is drawn.
            if (lines != null && !lines.isEmpty()) {
                clearOverlays();
                DrivingRouteLine route = lines.get(0);
                route.getDistance();
                route.getDuration();
                routeOverlay = new RouteOverlay(baiduMap);
                routeOverlays.add(routeOverlay);

                if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                    routeOverlay.setData(result.getRouteLines().get(0));
                    // A drawing error is swallowed; the overlay stays in routeOverlays, so
                    // clearOverlays still calls removeFromMap on it.
                    try {
                        routeOverlay.addToMap();
                    } catch (Exception e) {
                        // 绘制失败时忽略
                    }
                }
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {

        }

        @Override
        public void onGetIntegralRouteResult(IntegralRouteResult result) {

        }
    };

    /**
     * Uses the same bounding-box measure as showAllMarker and returns a zoom; as a side effect it
     * stores the centroid of the points in clusterCenter for showMachines.
     */
    private int zoomForPoints(List<TGJLatLng> latLngList){

        double mostNorth = latLngList.get(0).longitude;
        double mostSouth = latLngList.get(0).longitude;
        double mostEast = latLngList.get(0).latitude;
        double mostWest = latLngList.get(0).latitude;

        for (int i = latLngList.size() - 1; i >= 0; i--) {
            TGJLatLng vectorItem = latLngList.get(i);
            if (vectorItem.longitude > mostNorth) {
                mostNorth = vectorItem.longitude;
            }
            if (vectorItem.longitude < mostSouth) {
                mostSouth = vectorItem.longitude;
            }
            if (vectorItem.latitude > mostEast) {
                mostEast = vectorItem.latitude;
            }
            if (vectorItem.latitude < mostWest) {
                mostWest = vectorItem.latitude;
            }
        }
        double distance = DistanceUtil.getDistance(new LatLng(mostEast, mostNorth), new LatLng(mostWest, mostSouth));
        int zoom = zoomForDistance(distance);
        clusterCenter = centroid(latLngList);
        Log.i("addClusterListSize1", distance +"------"+ zoom);
        return zoom;
    }


    /**
     * Returns 23 minus the index of the first threshold in metres greater than distance, so larger
     * spans zoom out further: 30 m gives 23, 750 m meets 1000 at index 4 and gives 19, 1,500,000 m
     * gives 8. Distances of 2,000,000 m or more fall through to 6.
     */
    private int zoomForDistance(double distance) {
        double[] degrees = new double[]{50, 100, 200,
                500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000,
                500000, 1000000, 2000000};
        for (int z = 0; z < degrees.length; z++) {
            if ((degrees[z] - distance) > 0) {
                int level = 18 - z;
                return level + 5;
            }
        }

        return 6;
    }

    /**
     * Cluster point for one machine: its position is fixed at creation and its icon depends on the
     * machine's bind state.
     */
    public class MachineClusterItem implements ClusterItem {
        private final LatLng position;
        private MachineInfo machineInfo;
        public MachineClusterItem(LatLng latLng,MachineInfo machineInfo) {
            this.position = latLng;
            this.machineInfo = machineInfo;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // isBind 1 gives the bound icon, any other value the unbound one; a new descriptor is
            // built on each call.
            if (machineInfo.getIsBind() == 1){
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_bind_location);
            }else{
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_unbind_location);
            }

        }

        public MachineInfo getMachineInfo() {
            return machineInfo;
        }
    }
}
