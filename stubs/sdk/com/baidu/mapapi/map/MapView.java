/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * A map SDK is a renderer: this keeps overlays, camera, map type and listeners in memory so the app's logic runs and can be read back.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    public final BaiduMap map = new BaiduMap();
    public boolean scaleControlShown = true;
    public boolean zoomControlsShown = true;
    public boolean resumed;
    public boolean destroyed;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8EEF2);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** A plain sketch of the overlays (no tiles): lines, circles, then marker icons at their places. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Projection projection = map.getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Overlay overlay : map.overlays) {
            if (!overlay.isVisible()) {
                continue;
            }
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    Point a = projection.toScreenLocation(line.points.get(i - 1));
                    Point b = projection.toScreenLocation(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (overlay instanceof Circle) {
                Circle circle = (Circle) overlay;
                Point c = projection.toScreenLocation(circle.center);
                Point edge = projection.toScreenLocation(new LatLng(circle.center.latitude, circle.center.longitude
                        + circle.radius / (111320.0 * Math.cos(Math.toRadians(circle.center.latitude)))));
                paint.setColor(circle.fillColor);
                canvas.drawCircle(c.x, c.y, Math.abs(edge.x - c.x), paint);
            }
        }
        for (Marker marker : map.getOverlays(Marker.class)) {
            if (marker.isVisible() && marker.icon != null) {
                Point p = projection.toScreenLocation(marker.position);
                canvas.save();
                canvas.rotate(marker.rotate, p.x, p.y);
                canvas.drawBitmap(marker.icon.bitmap, p.x - marker.anchorX * marker.icon.bitmap.getWidth(),
                        p.y - marker.anchorY * marker.icon.bitmap.getHeight(), null);
                canvas.restore();
            }
        }
    }

    /** The map is loaded once it is laid out for the first time. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.widthPx = w;
            map.heightPx = h;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts the loaded callback after every attach, before any tiles exist, unlike the SDK,
        // which calls it once when the map has finished loading.
        post(() -> {
            if (!destroyed && map.mapLoadedCallback != null) {
                map.mapLoadedCallback.onMapLoaded();
            }
        });
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }
}
