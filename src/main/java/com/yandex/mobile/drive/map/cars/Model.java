/*
 * A car model of the list's views: names, images and pins.
 */
package com.yandex.mobile.drive.map.cars;

import com.squareup.moshi.Json;

/**
 * Every field is nullable and filled only from the JSON keys named on it; nothing here fills in a
 * missing image or name.
 */
public class Model {
    public String code;
    public String name;
    @Json(name = "fuel_icon_url") public String iconFuel;
    @Json(name = "second_fuel_icon_url") public String iconSecondFuel;
    @Json(name = "image_angle_url") public String iconAngle;
    @Json(name = "image_large_url") public String iconLarge;
    @Json(name = "image_small_url") public String iconSmall;
    /**
     * The field names do not follow the keys: carPin reads the map-image key and dotPin reads the
     * pin-image key.
     */
    @Json(name = "image_map_url_3x") public String carPin;
    @Json(name = "image_pin_url_3x") public String dotPin;
    @Json(name = "short_name") public String shortName;
    @Json(name = "fuel_cap_side") public String fuelCapSide;
    /**
     * A boxed Float, so an absent z_index stays null rather than becoming 0.
     */
    @Json(name = "z_index") public Float zIndex;
    /**
     * Typed as Object, so any JSON shape is accepted here and readers must check the runtime type
     * themselves.
     */
    public Object visual;
}
