/*
 * The JSON of updateLayer: which layer ("car", "fuelingStation", "carParks", "userLocation")
 * and what it shows: a car or a station with an optional route, or the car parks' style.
 */
package com.yandex.mobile.drive.map.content;

import com.squareup.moshi.Json;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.map.cars.Car;
import com.yandex.mobile.drive.map.content.fueling.Station;
import java.util.List;
import unnamed.LayerModel;

public class MapLayersDataContainerDto {
    public String layer;
    public Car car;
    public Station station;
    public String style;
    public List<Point> route;
    public Long time;
    public boolean walking;
    @Json(name = "show_route") public boolean showRoute;
    @Json(name = "show_duration") public boolean showDuration;
    @Json(name = "show_precision_radius") public boolean showPrecisionRadius;
    @Json(name = "animation_time") public long animationTime;

    /** Null when the layer is unknown or lacks what it shows. */
    public LayerModel toLayerModel() {
        if ("car".equals(layer) && car != null) {
            return new LayerModel.SingleCar(car, showPrecisionRadius, showRoute, route, time, walking, showDuration,
                    animationTime);
        }
        if ("fuelingStation".equals(layer) && station != null) {
            return new LayerModel.FuelingStation(station, showRoute, route, time, walking, showDuration, animationTime);
        }
        if ("carParks".equals(layer) && style != null) {
            return new LayerModel.CarParks(style);
        }
        return null;
    }
}
