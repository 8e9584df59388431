// Stand-in for the Baidu Map SDK's MapView (com.baidu.lbsyun:BaiduMapSDK_Map, not served; a map
// host, not rebuilt): a view holding one BaiduMap. It draws the overlays and the my-location point
// on a plain background, pans on a drag and hands taps to the map's listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private boolean scaleControl = true;
    private String customStylePath;
    private boolean customStyleEnabled;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.mapLoaded();
    }

    RectF markerBounds(Marker marker) {
        Point point = map.getProjection().toScreenLocation(marker.position);
        Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap(getContext());
        float width = bitmap == null ? 24 : bitmap.getWidth();
        float height = bitmap == null ? 24 : bitmap.getHeight();
        float left = point.x - width * marker.anchorX;
        float top = point.y - height * marker.anchorY;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(customStyleEnabled ? Color.rgb(0xE8, 0xEC, 0xF2) : Color.rgb(0xF3, 0xF1, 0xEC));
        for (Overlay overlay : map.getOverlays()) {
            if (!overlay.visible) {
                continue;
            }
            if (overlay instanceof Polyline) {
                drawPolyline(canvas, (Polyline) overlay);
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap(getContext());
                RectF bounds = markerBounds(marker);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                    canvas.drawOval(bounds, paint);
                }
            }
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            Point point = map.getProjection().toScreenLocation(new LatLng(data.latitude, data.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(point.x, point.y, 12, paint);
        }
        map.rendered();
    }

    private void drawPolyline(Canvas canvas, Polyline line) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(line.color);
        paint.setStrokeWidth(line.width);
        List<LatLng> points = line.points;
        Point previous = map.getProjection().toScreenLocation(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            Point next = map.getProjection().toScreenLocation(points.get(i));
            canvas.drawLine(previous.x, previous.y, next.x, next.y, paint);
            previous = next;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragged(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragFinished();
                } else {
                    map.tapped(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
