// Stand-in for the Yandex MapKit SDK (geometry): an outer ring with holes.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {
    private final LinearRing outerRing;
    private final List<LinearRing> innerRings;

    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
        this.outerRing = outerRing;
        this.innerRings = innerRings;
    }

    public LinearRing getOuterRing() { return outerRing; }

    public List<LinearRing> getInnerRings() { return innerRings; }
}
