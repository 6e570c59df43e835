/*
 * One car of /user_app/car/list, read by Moshi field by field. Its point is the location's
 * lat/lon, its model is looked up in the list's views by model_id, and its pins come from the
 * model's images.
 */
package com.yandex.mobile.drive.map.cars;

import android.net.Uri;
import com.squareup.moshi.Json;
import com.yandex.mapkit.geometry.Point;
import java.util.List;
import java.util.Map;

/**
 * Moshi fills the public fields. model and isElectric are transient, so JSON never sets them;
 * fillModelFrom sets model afterwards.
 */
public class Car {
    public static class Location {
        /**
         * Coordinates are boxed, so missing values stay null rather than 0, and getPoint can tell
         * them apart.
         */
        public Double lat;
        public Double lon;
        public Double course;
        public Double precision;
    }

    public static class FutureLocation {
        public Double duration;
        public Double area;
        public Double lat;
        public Double lon;
    }

    public static class Telematics {
        @Json(name = "fuel_level") public Double fuelLevel;
        @Json(name = "fuel_level_updated_at") public Long fuelLevelUpdatedAt;
        @Json(name = "is_engine_on") public Boolean engineOn;
        @Json(name = "fuel_distance") public Double fuelDistance;
        @Json(name = "second_fuel_level") public Double secondFuelLevel;
        @Json(name = "second_fuel_distance") public Double secondFuelDistance;
        @Json(name = "second_fuel_type") public String secondFuelType;
        @Json(name = "ext_voltage") public Double extVoltage;
        @Json(name = "ext_voltage_updated_at") public Long extVoltageUpdatedAt;
        @Json(name = "mileage_updated_at") public Long mileageUpdatedAt;
        @Json(name = "ble_mac") public String bleMac;
        @Json(name = "ble_session_key") public String bleSessionKey;
        public Double mileage;
    }

    public String number;
    @Json(name = "model_id") public String modelId;
    public Integer view;
    public String vin;
    public Integer cluster;
    @Json(name = "filterable_attributes") public List<String> filterableAttributes;
    @Json(name = "future_location") public FutureLocation futureLocation;
    public Telematics telematics;
    public String style;
    public Location location;
    /**
     * A primitive, so a car without "is_future" reads as false.
     */
    @Json(name = "is_future") public boolean isFuture;
    public String fuel;
    @Json(name = "sale_price") public String salePrice;
    public List<CarProperty> properties;
    public transient Model model;
    public transient boolean isElectric;

    /**
     * Null unless a location with both lat and lon is present.
     */
    public Point getPoint() {
        Location l = location;
        return l == null || l.lat == null || l.lon == null ? null : new Point(l.lat, l.lon);
    }

    /**
     * 0.0 when the location or its course is missing.
     */
    public double getCourse() {
        Location l = location;
        return l == null || l.course == null ? 0.0 : l.course;
    }

    /**
     * A case-sensitive substring test: "porsche_911" matches, "Porsche" does not, and a null
     * modelId is false.
     */
    public boolean isPorsche() {
        return modelId != null && modelId.contains("porsche");
    }

    /**
     * Null until fillModelFrom has found a model, or when that model has no car pin. The same
     * holds for the dot pin below.
     */
    public Uri getCarPinUri() {
        Model m = model;
        return m == null || m.carPin == null ? null : Uri.parse(m.carPin);
    }

    public Uri getDotPinUri() {
        Model m = model;
        return m == null || m.dotPin == null ? null : Uri.parse(m.dotPin);
    }

    /**
     * Nothing changes if views or modelId is null. If the map has no entry for modelId, get
     * returns null and model becomes null.
     */
    public void fillModelFrom(Map<String, Model> views) {
        if (views != null && modelId != null) {
            model = views.get(modelId);
        }
    }
}
