// Stand-in for the map SDK's LayerIds (com.yandex.mapkit, not served by any registry): the ids of
// the map's built-in layers, plain names here.
package com.yandex.mapkit.map;

public final class LayerIds {
    private LayerIds() {}

    public static String getMapLayerId() { return "map"; }
    public static String getBuildingsLayerId() { return "buildings"; }
    public static String getJamsLayerId() { return "jams"; }
    public static String getRoadEventsLayerId() { return "road_events"; }
    public static String getRouteMapObjectsLayerId() { return "route_map_objects"; }
    public static String getSearchPinsLayerId() { return "search_pins"; }
    public static String getPersonalizedPoiLayerId() { return "personalized_poi"; }
    public static String getAdvertPinsLayerId() { return "advert_pins"; }
    public static String getUserLocationLayerId() { return "user_location"; }
    public static String getDrivingNavigationBaseLayerId() { return "driving_navigation"; }
    public static String getDrivingNavigationUserPlacemarkLayerId() { return "driving_navigation_user_placemark"; }
    public static String getDrivingNavigationRoutePinsLayerId() { return "driving_navigation_route_pins"; }
    public static String getDrivingNavigationBalloonsLayerId() { return "driving_navigation_balloons"; }
    public static String getMapObjectsLayerId() { return "map_objects"; }
}
