// Stand-in for the Yandex MapKit SDK: one point of a route request.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;

public class RequestPoint {
    private final Point point;
    private final RequestPointType type;
    private final String pointContext;
    private final String drivingArrivalPointId;

    /**
     * This stub ignores indoorLevelId, unlike MapKit's RequestPoint, which keeps it and returns it
     * from getIndoorLevelId.
     */
    public RequestPoint(Point point, RequestPointType type, String pointContext, String drivingArrivalPointId,
            String indoorLevelId) {
        this.point = point;
        this.type = type;
        this.pointContext = pointContext;
        this.drivingArrivalPointId = drivingArrivalPointId;
    }

    public Point getPoint() { return point; }

    public RequestPointType getType() { return type; }

    public String getPointContext() { return pointContext; }

    public String getDrivingArrivalPointId() { return drivingArrivalPointId; }
}
