// Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.lbsyun:BaiduMapSDK_Map, not served; a map
// host, not rebuilt): the controller of one MapView. It keeps the camera, the overlays and the
// my-location data, and tells the app's listeners of camera changes, taps and loading, on the main
// thread as the SDK does. The view draws the overlays on a plain background (no map tiles).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403802), 12f, 0f, 0f, new Point());
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean myLocationEnabled;
    private boolean compassEnabled = true;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapRenderCallback renderCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener touchListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        Point centre = new Point(view.getWidth() / 2, view.getHeight() / 2);
        return new MapStatus(status.target, status.zoom, status.rotate, status.overlook, centre);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        animateMapStatus(update);
    }

    private void changeStatus(MapStatusUpdate update, int reason) {
        if (update == null) {
            return;
        }
        status = update.applyTo(getMapStatus());
        view.invalidate();
        MapStatus changed = getMapStatus();
        handler.post(() -> notifyStatusChange(changed, reason));
    }

    private void notifyStatusChange(MapStatus changed, int reason) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(changed);
            listener.onMapStatusChangeStart(changed, reason);
            listener.onMapStatusChange(changed);
            listener.onMapStatusChangeFinish(changed);
        }
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    /** Overlays in drawing order: lower z-index first, then the order they were added. */
    List<Overlay> getOverlays() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        sorted.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    void invalidate() {
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setCompassEnable(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (view.isAttachedToWindow()) {
            mapLoaded();
        }
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        renderCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** Adds a marker listener: as in the SDK (from 3.4.0), every listener set hears each tap. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** The view is shown: the map counts as loaded, once. */
    void mapLoaded() {
        handler.post(() -> {
            if (!loaded && loadedCallback != null) {
                loaded = true;
                loadedCallback.onMapLoaded();
            }
        });
    }

    void rendered() {
        if (renderCallback != null) {
            renderCallback.onMapRenderFinished();
        }
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /** A drag by (dx, dy) pixels: the centre moves the other way, as a finger pulls the map. */
    void dragged(float dx, float dy) {
        if (!uiSettings.scrollGestures) {
            return;
        }
        Point centre = getMapStatus().targetScreen;
        LatLng target = projection.fromScreenLocation(new Point(Math.round(centre.x - dx), Math.round(centre.y - dy)));
        status = new MapStatus(target, status.zoom, status.rotate, status.overlook, centre);
        view.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(getMapStatus());
        }
    }

    void dragFinished() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /** A tap at (x, y): the topmost marker under it, else the map point. */
    void tapped(float x, float y) {
        List<Overlay> drawn = getOverlays();
        for (int i = drawn.size() - 1; i >= 0; i--) {
            Overlay overlay = drawn.get(i);
            if (overlay instanceof Marker && overlay.visible && view.markerBounds((Marker) overlay).contains(x, y)) {
                for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
                    listener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
