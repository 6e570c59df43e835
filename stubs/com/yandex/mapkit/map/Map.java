// Stand-in for the Yandex MapKit SDK (map): the map of one window. It keeps the camera, the
// style, the map type and the object tree, moves the camera at once (animations end immediately)
// and tells its listeners; nothing is drawn.
package com.yandex.mapkit.map;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.indoor.IndoorStateListener;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapWindow window;
    private final Set<Object> listeners = new LinkedHashSet<>();
    final List<InputListener> inputListeners = new ArrayList<>();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final java.util.Map<Integer, String> styles = new HashMap<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 1f, 0f, 0f);
    private MapType mapType = MapType.VECTOR_MAP;
    private boolean modelsEnabled = true;
    private boolean mode2D;
    private boolean rotateGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean nightModeEnabled;
    private MapLoadedListener loadedListener;

    Map(MapWindow window) { this.window = window; }

    public void addInputListener(InputListener listener) { inputListeners.add(listener); }

    public void removeInputListener(InputListener listener) { inputListeners.remove(listener); }

    public void addTapListener(GeoObjectTapListener listener) { listeners.add(listener); }

    public void removeTapListener(GeoObjectTapListener listener) { listeners.remove(listener); }

    public void addIndoorStateListener(IndoorStateListener listener) { listeners.add(listener); }

    public void removeIndoorStateListener(IndoorStateListener listener) { listeners.remove(listener); }

    public void addCameraListener(CameraListener listener) { cameraListeners.add(listener); }

    public void removeCameraListener(CameraListener listener) { cameraListeners.remove(listener); }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void move(CameraPosition position) { move(position, null, null); }

    /** The camera takes the new position at once; listeners see it finished, then the callback runs. */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        moveCamera(position, CameraUpdateReason.APPLICATION);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    void moveCamera(CameraPosition position, CameraUpdateReason reason) {
        float zoom = Math.max(0f, Math.min(21f, position.getZoom()));
        float azimuth = ((position.getAzimuth() % 360f) + 360f) % 360f;
        float tilt = Math.max(0f, Math.min(70f, position.getTilt()));
        double lat = Math.max(-85.0511, Math.min(85.0511, position.getTarget().getLatitude()));
        double lon = position.getTarget().getLongitude();
        cameraPosition = new CameraPosition(new Point(lat, lon), zoom, azimuth, tilt);
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, reason, true);
        }
    }

    /** The position that shows the box whole in the window's focus, north up. */
    public CameraPosition cameraPosition(BoundingBox box) {
        return window.fit(box, cameraPosition.getAzimuth(), cameraPosition.getTilt());
    }

    public VisibleRegion getVisibleRegion() { return window.visibleRegion(); }

    public MapObjectCollection getMapObjects() { return mapObjects; }

    public MapType getMapType() { return mapType; }

    public void setMapType(MapType mapType) { this.mapType = mapType; }

    public boolean isModelsEnabled() { return modelsEnabled; }

    public void setModelsEnabled(boolean enabled) { this.modelsEnabled = enabled; }

    public void set2DMode(boolean enabled) { this.mode2D = enabled; }

    public boolean is2DMode() { return mode2D; }

    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }

    public void setRotateGesturesEnabled(boolean enabled) { this.rotateGesturesEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { this.zoomGesturesEnabled = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }

    public void setScrollGesturesEnabled(boolean enabled) { this.scrollGesturesEnabled = enabled; }

    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }

    public void setTiltGesturesEnabled(boolean enabled) { this.tiltGesturesEnabled = enabled; }

    public boolean isNightModeEnabled() { return nightModeEnabled; }

    public void setNightModeEnabled(boolean enabled) { this.nightModeEnabled = enabled; }

    /** Keeps the style under its id; an empty style removes it. Styles must be JSON arrays or objects. */
    public boolean setMapStyle(int id, String style) {
        if (style == null || style.isEmpty()) {
            styles.remove(id);
            return true;
        }
        String trimmed = style.trim();
        // Only the first non-blank character is tested here, so text that opens with a bracket but
        // is not valid JSON is still stored and gives true, whereas the SDK parses the style and
        // returns false when it cannot.
        if (!trimmed.startsWith("[") && !trimmed.startsWith("{")) {
            return false;
        }
        styles.put(id, style);
        return true;
    }

    public boolean setMapStyle(String style) { return setMapStyle(0, style); }

    /** The style kept under the id, or null. */
    public String getMapStyle(int id) { return styles.get(id); }

    /** The map counts as loaded once its window has a size: the listener is told on the next loop. */
    public void setMapLoadedListener(MapLoadedListener listener) {
        this.loadedListener = listener;
        if (listener == null) {
            return;
        }
        final long started = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            // If the window has no width or height at this single check, this stub never calls the
            // listener, even after the window later gets a size, unlike the SDK, which calls it
            // once the map has loaded.
            if (loadedListener == listener && window.width() > 0 && window.height() > 0) {
                listener.onMapLoaded(new MapLoadStatistics(System.currentTimeMillis() - started));
            }
        });
    }

    public void setMapLoadedListener() { this.loadedListener = null; }

    MapWindow window() { return window; }
}
