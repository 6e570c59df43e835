/*
 * A feature of a car as the list sends it.
 */
package com.yandex.mobile.drive.map.cars;

import com.squareup.moshi.Json;

/**
 * Any key that is absent from the JSON leaves its field null. The boxed Boolean and Integer types
 * keep a missing value apart from false or 0.
 */
public class CarProperty {
    @Json(name = "display_name") public String name;
    @Json(name = "public_icon") public String icon;
    @Json(name = "is_important") public Boolean important;
    public Integer id;
    @Json(name = "show_during_session") public Boolean showDuringSession;
    @Json(name = "show_fullscreen") public Boolean showFullscreen;
    @Json(name = "action_progress_name") public String progressName;
    @Json(name = "action_name") public String actionName;
    public String action;
    @Json(name = "action_style") public String style;
    public String action_color;
    public String description;
}
