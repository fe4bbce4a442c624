// Stand-in for the Baidu Map SDK (not served): no map tiles; a plain background on which the
// markers, the info window and the own position are drawn at their Web-Mercator places. A tap goes
// to the info window, else to the topmost marker, else to the map as a point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SDKInitializer.getContext() == null) {
            SDKInitializer.initialize(context);
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here because nothing renders in the background, whereas Baidu's MapView pauses and
     * resumes its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** World size in pixels at the current zoom, 256 dp tiles. */
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2.0 + worldX(point.longitude) - worldX(map.center.longitude));
    }

    private float screenY(LatLng point) {
        return (float) (getHeight() / 2.0 + worldY(point.latitude) - worldY(map.center.latitude));
    }

    private LatLng toLatLng(float x, float y) {
        double size = worldSize();
        double wx = worldX(map.center.longitude) + x - getWidth() / 2.0;
        double wy = worldY(map.center.latitude) + y - getHeight() / 2.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, wx / size * 360 - 180);
    }

    /** Where a bitmap stands whose bottom centre is yOffset below the point. */
    private RectF place(Bitmap bitmap, LatLng point, int yOffset) {
        float x = screenX(point);
        float bottom = screenY(point) + yOffset;
        return new RectF(x - bitmap.getWidth() / 2f, bottom - bitmap.getHeight(), x + bitmap.getWidth() / 2f, bottom);
    }

    private List<Marker> visibleMarkers() {
        List<Marker> list = new ArrayList<>();
        for (Marker marker : map.markers) {
            if (marker.visible && marker.position != null) {
                list.add(marker);
            }
        }
        Collections.sort(list, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 228, 216));
        for (Marker marker : visibleMarkers()) {
            Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap(getContext());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, place(bitmap, marker.position, 0), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(screenX(marker.position), screenY(marker.position), 12, paint);
            }
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            LatLng me = new LatLng(map.myLocation.latitude, map.myLocation.longitude);
            paint.setColor(Color.rgb(33, 120, 255));
            canvas.drawCircle(screenX(me), screenY(me), 10, paint);
        }
        InfoWindow window = map.infoWindow;
        Bitmap bitmap = window == null ? null : window.bitmap.getBitmap(getContext());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, place(bitmap, window.position, window.yOffset), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled; a drag or pinch neither pans nor zooms, unlike Baidu's MapView,
        // so the centre and zoom change only through setMapStatus or animateMapStatus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    private void tap(float x, float y) {
        InfoWindow window = map.infoWindow;
        Bitmap bitmap = window == null ? null : window.bitmap.getBitmap(getContext());
        if (bitmap != null && place(bitmap, window.position, window.yOffset).contains(x, y)) {
            if (window.listener != null) {
                window.listener.onInfoWindowClick();
            }
            return;
        }
        List<Marker> markers = visibleMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
            RectF bounds = icon != null ? place(icon, marker.position, 0)
                    : new RectF(screenX(marker.position) - 12, screenY(marker.position) - 12,
                    screenX(marker.position) + 12, screenY(marker.position) + 12);
            if (bounds.contains(x, y)) {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(toLatLng(x, y));
        }
    }
}
