// Stand-in for the Yandex MapKit SDK (map): how a placemark's text is drawn.
package com.yandex.mapkit.map;

public class TextStyle {
    public enum Placement { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    private float size = 8f;
    private Integer color;
    private Integer outlineColor;
    private Placement placement = Placement.CENTER;
    private float offset;
    private boolean offsetFromIcon = true;
    private boolean textOptional;

    public TextStyle() {}

    public TextStyle(float size, Integer color, Integer outlineColor, Placement placement, float offset,
            boolean offsetFromIcon, boolean textOptional) {
        this.size = size;
        this.color = color;
        this.outlineColor = outlineColor;
        this.placement = placement;
        this.offset = offset;
        this.offsetFromIcon = offsetFromIcon;
        this.textOptional = textOptional;
    }

    public float getSize() { return size; }

    public TextStyle setSize(float size) { this.size = size; return this; }

    public Integer getColor() { return color; }

    public TextStyle setColor(Integer color) { this.color = color; return this; }

    public Integer getOutlineColor() { return outlineColor; }

    public TextStyle setOutlineColor(Integer outlineColor) { this.outlineColor = outlineColor; return this; }

    public Placement getPlacement() { return placement; }

    public TextStyle setPlacement(Placement placement) { this.placement = placement; return this; }

    public float getOffset() { return offset; }

    public TextStyle setOffset(float offset) { this.offset = offset; return this; }

    public boolean getOffsetFromIcon() { return offsetFromIcon; }

    public TextStyle setOffsetFromIcon(boolean offsetFromIcon) { this.offsetFromIcon = offsetFromIcon; return this; }

    /**
     * This stub has no setter for textOptional, so it can be set only through the full
     * constructor.
     */
    public boolean getTextOptional() { return textOptional; }
}
