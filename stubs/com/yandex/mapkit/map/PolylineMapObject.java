// Stand-in for the Yandex MapKit SDK (map): a line with its stroke.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.Subpolyline;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stores every style value in fields and draws nothing, whereas MapKit redraws the line from them.
 * Stroke width starts at 5 and the other numbers at zero, and setStrokeColors and hide keep copies
 * of the lists they are given.
 */
public class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private float strokeWidth = 5f;
    private int strokeColor;
    private float outlineWidth;
    private int outlineColor;
    private float dashLength;
    private float gapLength;
    private float dashOffset;
    private boolean innerOutlineEnabled;
    private float gradientLength;
    private final java.util.Map<Integer, Integer> palette = new HashMap<>();
    private List<Integer> strokeColors = new ArrayList<>();
    private List<Subpolyline> hidden = new ArrayList<>();

    PolylineMapObject(MapObjectCollection parent, Polyline geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polyline getGeometry() { return geometry; }

    public void setGeometry(Polyline geometry) { this.geometry = geometry; }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

    public float getOutlineWidth() { return outlineWidth; }

    public void setOutlineWidth(float outlineWidth) { this.outlineWidth = outlineWidth; }

    public int getOutlineColor() { return outlineColor; }

    public void setOutlineColor(int outlineColor) { this.outlineColor = outlineColor; }

    public float getDashLength() { return dashLength; }

    public void setDashLength(float dashLength) { this.dashLength = dashLength; }

    public float getGapLength() { return gapLength; }

    public void setGapLength(float gapLength) { this.gapLength = gapLength; }

    public float getDashOffset() { return dashOffset; }

    public void setDashOffset(float dashOffset) { this.dashOffset = dashOffset; }

    public boolean isInnerOutlineEnabled() { return innerOutlineEnabled; }

    public void setInnerOutlineEnabled(boolean enabled) { this.innerOutlineEnabled = enabled; }

    public float getGradientLength() { return gradientLength; }

    public void setGradientLength(float gradientLength) { this.gradientLength = gradientLength; }

    public void setPaletteColor(int colorIndex, int color) { palette.put(colorIndex, color); }

    public int getPaletteColor(int colorIndex) { return palette.getOrDefault(colorIndex, strokeColor); }

    public void setStrokeColors(List<Integer> colors) { this.strokeColors = new ArrayList<>(colors); }

    public List<Integer> getStrokeColors() { return strokeColors; }

    /** The parts of the line not shown. */
    public void hide(List<Subpolyline> subpolylines) { this.hidden = new ArrayList<>(subpolylines); }

    public List<Subpolyline> getHidden() { return hidden; }

    @Override
    void accept(MapObjectVisitor visitor) { visitor.onPolylineVisited(this); }
}
