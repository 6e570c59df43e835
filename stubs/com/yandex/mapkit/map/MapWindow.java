// Stand-in for the Yandex MapKit SDK (map): the window that shows one map. It projects between
// the world and the window with Web Mercator (256-pixel tiles, the camera target at the centre of
// the focus rect, the azimuth turning the view; tilt is not modelled) and dispatches touches to
// the map's objects and input listeners; nothing is drawn.
package com.yandex.mapkit.map;

import android.view.MotionEvent;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.internal.MapObjectBinding;
import java.util.ArrayList;
import java.util.List;

public class MapWindow {
    private static final double TILE = 256.0;
    private static final float TAP_RADIUS = 24f;
    private static final long LONG_TAP_MS = 500;

    private final MapObjectBinding.NativeObject nativeObject = new MapObjectBinding.NativeObject();
    private final Map map = new Map(this);
    private final List<SizeChangedListener> sizeListeners = new ArrayList<>();
    private final List<kotlin.jvm.functions.Function1<MotionEvent, kotlin.Unit>> touchListeners = new ArrayList<>();
    private int width;
    private int height;
    private ScreenRect focusRect;
    private long downTime;

    public MapWindow() {}

    public MapWindow(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Map getMap() { return map; }

    public int width() { return width; }

    public int height() { return height; }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        for (SizeChangedListener listener : new ArrayList<>(sizeListeners)) {
            listener.onMapWindowSizeChanged(this, width, height);
        }
    }

    public void addSizeChangedListener(SizeChangedListener listener) { sizeListeners.add(listener); }

    public void removeSizeChangedListener(SizeChangedListener listener) { sizeListeners.remove(listener); }

    public ScreenRect getFocusRect() { return focusRect; }

    public void setFocusRect(ScreenRect focusRect) { this.focusRect = focusRect; }

    private double worldSize(float zoom) { return TILE * Math.pow(2.0, zoom); }

    private static double mercatorX(double lon, double size) { return (lon + 180.0) / 360.0 * size; }

    private static double mercatorY(double lat, double size) {
        double rad = Math.toRadians(lat);
        return (1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0 * size;
    }

    private float centerX() {
        return focusRect == null ? width / 2f : (focusRect.getTopLeft().getX() + focusRect.getBottomRight().getX()) / 2f;
    }

    private float centerY() {
        return focusRect == null ? height / 2f : (focusRect.getTopLeft().getY() + focusRect.getBottomRight().getY()) / 2f;
    }

    /** Null for a point that is not finite. */
    public ScreenPoint worldToScreen(Point point) {
        double lat = point.getLatitude();
        double lon = point.getLongitude();
        if (Double.isNaN(lat) || Double.isNaN(lon) || Double.isInfinite(lat) || Double.isInfinite(lon)
                || Math.abs(lat) >= 90.0) {
            return null;
        }
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double dx = mercatorX(lon, size) - mercatorX(camera.getTarget().getLongitude(), size);
        if (dx > size / 2) dx -= size;
        if (dx < -size / 2) dx += size;
        double dy = mercatorY(lat, size) - mercatorY(camera.getTarget().getLatitude(), size);
        double a = Math.toRadians(camera.getAzimuth());
        double sx = centerX() + dx * Math.cos(a) + dy * Math.sin(a);
        double sy = centerY() - dx * Math.sin(a) + dy * Math.cos(a);
        return new ScreenPoint((float) sx, (float) sy);
    }

    /** Null for a window point beyond the poles. */
    public Point screenToWorld(ScreenPoint screenPoint) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double a = Math.toRadians(camera.getAzimuth());
        double ox = screenPoint.getX() - centerX();
        double oy = screenPoint.getY() - centerY();
        double dx = ox * Math.cos(a) - oy * Math.sin(a);
        double dy = ox * Math.sin(a) + oy * Math.cos(a);
        double wx = mercatorX(camera.getTarget().getLongitude(), size) + dx;
        double wy = mercatorY(camera.getTarget().getLatitude(), size) + dy;
        if (wy < 0 || wy > size) {
            return null;
        }
        double lon = wx / size * 360.0 - 180.0;
        lon = ((lon + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * wy / size))));
        return new Point(lat, lon);
    }

    VisibleRegion visibleRegion() {
        Point topLeft = screenToWorld(new ScreenPoint(0f, 0f));
        Point topRight = screenToWorld(new ScreenPoint(width, 0f));
        Point bottomLeft = screenToWorld(new ScreenPoint(0f, height));
        Point bottomRight = screenToWorld(new ScreenPoint(width, height));
        Point fallback = map.getCameraPosition().getTarget();
        return new VisibleRegion(
                topLeft != null ? topLeft : fallback,
                topRight != null ? topRight : fallback,
                bottomLeft != null ? bottomLeft : fallback,
                bottomRight != null ? bottomRight : fallback);
    }

    CameraPosition fit(BoundingBox box, float azimuth, float tilt) {
        Point sw = box.getSouthWest();
        Point ne = box.getNorthEast();
        double unit = TILE;
        double spanX = Math.abs(mercatorX(ne.getLongitude(), unit) - mercatorX(sw.getLongitude(), unit));
        double spanY = Math.abs(mercatorY(sw.getLatitude(), unit) - mercatorY(ne.getLatitude(), unit));
        float w = focusRect == null ? width : focusRect.getBottomRight().getX() - focusRect.getTopLeft().getX();
        float h = focusRect == null ? height : focusRect.getBottomRight().getY() - focusRect.getTopLeft().getY();
        double zoomX = spanX <= 0 ? 21 : Math.log(Math.max(1f, w) / spanX) / Math.log(2);
        double zoomY = spanY <= 0 ? 21 : Math.log(Math.max(1f, h) / spanY) / Math.log(2);
        float zoom = (float) Math.max(0, Math.min(21, Math.min(zoomX, zoomY)));
        double cy = (mercatorY(sw.getLatitude(), unit) + mercatorY(ne.getLatitude(), unit)) / 2 / unit;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * cy))));
        double lon = (sw.getLongitude() + ne.getLongitude()) / 2;
        return new CameraPosition(new Point(lat, lon), zoom, azimuth, tilt);
    }

    /** The z-indexes from the map's root down to the object. */
    private static List<Float> zPath(MapObject object) {
        List<Float> path = new ArrayList<>();
        for (MapObject o = object; o != null; o = o.getParent()) {
            path.add(0, o.getZIndex());
        }
        return path;
    }

    /** Objects draw in z-index order, each collection's children within its own place. */
    private static int compareZ(MapObject a, MapObject b) {
        List<Float> za = zPath(a);
        List<Float> zb = zPath(b);
        for (int i = 0; i < Math.min(za.size(), zb.size()); i++) {
            int c = Float.compare(za.get(i), zb.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(za.size(), zb.size());
    }

    /**
     * A touch that ends within 24 px of a shown placemark taps the topmost one (by the z-indexes
     * of its collections, then its own, then the latest); else the map's input listeners get a tap, or a long tap when held 500 ms.
     */
    /** Sees every touch the window gets, before the map does. */
    public void addTouchListener(kotlin.jvm.functions.Function1<MotionEvent, kotlin.Unit> listener) { touchListeners.add(listener); }

    public void removeTouchListener(kotlin.jvm.functions.Function1<MotionEvent, kotlin.Unit> listener) {
        touchListeners.remove(listener);
    }

    /**
     * Only the press and release of a touch are acted on here, so drags, pinches and flings never
     * move the camera, unlike MapKit's map view, which pans, zooms and turns the map with
     * gestures.
     */
    public void onTouchEvent(MotionEvent event) {
        for (kotlin.jvm.functions.Function1<MotionEvent, kotlin.Unit> listener : new ArrayList<>(touchListeners)) {
            listener.invoke(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
            return;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        ScreenPoint screen = new ScreenPoint(event.getX(), event.getY());
        Point world = screenToWorld(screen);
        if (world == null) {
            return;
        }
        boolean longTap = event.getEventTime() - downTime >= LONG_TAP_MS;
        if (!longTap) {
            // This stub hit-tests only placemarks, each within 24 px of its point whatever the
            // size or anchor of its icon; polylines, polygons and circles never get a tap here,
            // though MapKit also sends taps to the tap listeners of those objects.
            List<PlacemarkMapObject> placemarks = new ArrayList<>();
            map.getMapObjects().collectPlacemarks(placemarks);
            PlacemarkMapObject hit = null;
            for (PlacemarkMapObject placemark : placemarks) {
                ScreenPoint at = worldToScreen(placemark.getGeometry());
                if (at == null || Math.hypot(at.getX() - screen.getX(), at.getY() - screen.getY()) > TAP_RADIUS) {
                    continue;
                }
                if (hit == null || compareZ(placemark, hit) >= 0) {
                    hit = placemark;
                }
            }
            if (hit != null && hit.dispatchTap(hit, world)) {
                return;
            }
        }
        for (InputListener listener : new ArrayList<>(map.inputListeners)) {
            if (longTap) {
                listener.onMapLongTap(map, world);
            } else {
                listener.onMapTap(map, world);
            }
        }
    }
}
