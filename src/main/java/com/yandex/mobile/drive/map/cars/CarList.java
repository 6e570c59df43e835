/*
 * The answer of /user_app/car/list: cars, clusters of cars the server grouped, the models by
 * id and the filters the map can apply.
 */
package com.yandex.mobile.drive.map.cars;

import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each collection starts out empty, so code that reads a new instance can iterate over it without
 * a null check.
 */
public class CarList {
    public static class Cluster {
        public int id;
        public String title;
        public String message;
        public int count;
        public String icon;
        public Point center;

        @Override
        public boolean equals(Object o) {
            // The instanceof test also rejects null, so equals(null) is false and the cast below
            // cannot fail.
            if (!(o instanceof Cluster)) return false;
            Cluster c = (Cluster) o;
            // Centers are compared by their latitude and longitude values rather than as Point
            // objects. Two null centers match; a null center and a non-null one do not.
            return id == c.id && count == c.count && Objects.equals(title, c.title)
                    && Objects.equals(message, c.message) && Objects.equals(icon, c.icon)
                    && (center == null ? c.center == null : c.center != null
                        && center.getLatitude() == c.center.getLatitude()
                        && center.getLongitude() == c.center.getLongitude());
        }

        /**
         * The center is left out of the hash, so clusters that equals accepts still hash alike.
         * Clusters that differ only by center share a hash, which the equals/hashCode contract
         * allows.
         */
        @Override
        public int hashCode() { return Objects.hash(id, count, title, message, icon); }
    }

    public static class FilterDto {
        public long id;
        public String name;
    }

    public List<Car> cars = new ArrayList<>();
    public List<Cluster> clusters = new ArrayList<>();
    public Map<String, Model> views = new HashMap<>();
    public List<FilterDto> filters = new ArrayList<>();
}
