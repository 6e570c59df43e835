// Stand-in for the Yandex MapKit SDK (map): an object in a map's object tree, with visibility,
// z-index, user data and tap listeners; nothing is drawn.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.internal.MapObjectBinding;
import java.util.ArrayList;
import java.util.List;

public abstract class MapObject extends MapObjectBinding {
    public interface Callback {
        void onTaskFinished();
    }

    MapObjectCollection parent;
    boolean valid = true;
    private boolean visible = true;
    private float zIndex;
    private Object userData;
    private boolean draggable;
    final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    MapObject(MapObjectCollection parent) { this.parent = parent; }

    public MapObjectCollection getParent() { return parent; }

    public boolean isValid() { return valid; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setVisible(boolean visible, Animation animation, Callback onFinished) {
        this.visible = visible;
        if (onFinished != null) {
            onFinished.onTaskFinished();
        }
    }

    public float getZIndex() { return zIndex; }

    public void setZIndex(float zIndex) { this.zIndex = zIndex; }

    public Object getUserData() { return userData; }

    public void setUserData(Object userData) { this.userData = userData; }

    public boolean isDraggable() { return draggable; }

    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public void addTapListener(MapObjectTapListener listener) { tapListeners.add(listener); }

    public void removeTapListener(MapObjectTapListener listener) { tapListeners.remove(listener); }

    /** Shown on screen: this object and every collection above it are visible. */
    boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }

    /** A tap goes to the object's own listeners, then up through its collections. */
    boolean dispatchTap(MapObject target, Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(target, point)) {
                return true;
            }
        }
        return parent != null && parent.dispatchTap(target, point);
    }

    abstract void accept(MapObjectVisitor visitor);

    void invalidate() { valid = false; }
}
