/*
 * Turns loosely typed key-value maps into typed map commands: `parseCommand` reads the command
 * name from `type` and the arguments from the nested `data` map, then builds the matching command
 * object. Missing or wrongly typed required fields make it return null, and a few branches also
 * pass an error to `report`. `parseMapObject` turns the same `data` map into a `MapFeature`, which
 * every `map_object_*` command depends on. The smaller helpers convert lat/lon maps, x/y maps and
 * text placement names.
 */
package unnamed

import android.graphics.PointF
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.TextStyle
import com.yandex.mobile.drive.core.network.CoreService
import com.yandex.mobile.drive.map.content.MapLayersDataContainerDto
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

/**
 * Returns null for any request it cannot fully build, so callers must treat null as "ignore this
 * request" and not as a failure they need to handle.
 */
internal fun parseCommand(map: HashMap<String, Any?>): MapCommand? {
    // Only an actual `HashMap` passes this cast, so `data` of any other map type behaves as if
    // absent: flags fall back to their defaults and commands with required fields return null.
    val data = map["data"] as? HashMap<String, Any?>
    // Parsed for every request type, though only the `map_object_*` branches use it; it is null
    // unless `data` has a string `id`, and the add and remove branches also need a string
    // `parent_id`.
    val feature = data?.parseMapObject()
    // A non-string or unknown `type` reaches `else` and yields null; across branches an absent
    // `animate` or `enabled` flag defaults to true.
    return when (map["type"] as? String) {
        "map/set_camera_position" -> {
            // `Number` accepts both integer and floating values, so a `zoom` of 12 becomes 12f.
            val zoom = (data?.get("zoom") as? Number)?.toFloat()
            val animate = data?.get("animate") as? Boolean
            val lat = (data?.get("lat") as? Number)?.toDouble()
            val lon = (data?.get("lon") as? Number)?.toDouble()
            val tilt = (data?.get("tilt") as? Number)?.toFloat()
            val azimuth = (data?.get("azimuth") as? Number)?.toFloat()
            // All five values are required while `animate` is optional: lat 55.7, lon 37.6, zoom
            // 12, tilt 0, azimuth 0 builds a command with `animate` = true, but dropping `tilt`
            // gives null.
            if (lat != null && lon != null && zoom != null && tilt != null && azimuth != null) {
                SetCameraPositionCommand(
                    point = Point(lat, lon),
                    zoom = zoom,
                    tilt = tilt,
                    azimuth = azimuth,
                    animate = animate ?: true,
                )
            } else null
        }

        "map/set_camera_bounds" ->
            (data?.get("sw_lat") as? Double)?.let { swLat ->
                (data["sw_lon"] as? Double)?.let { swLon ->
                    (data["ne_lat"] as? Double)?.let { neLat ->
                        (data["ne_lon"] as? Double)?.let { neLon ->
                            SetCameraBoundsCommand(
                                southWest = Point(swLat, swLon),
                                northEast = Point(neLat, neLon),
                                animate = data["animate"] as? Boolean ?: true,
                            )
                        }
                    }
                }
            }

        "map/set_focus" -> SetFocusCommand(
            left = (data?.get("left") as? Double)?.let { dpToPx(it) } ?: 0f,
            top = (data?.get("top") as? Double)?.let { dpToPx(it) } ?: 0f,
            right = (data?.get("right") as? Double)?.let { dpToPx(it) } ?: 0f,
            bottom = (data?.get("bottom") as? Double)?.let { dpToPx(it) } ?: 0f,
            animate = data?.get("animate") as? Boolean ?: true,
        )

        "map/set_camera_zoom_enabled" -> SetCameraZoomEnabledCommand(
            enabled = data?.get("enabled") as? Boolean ?: true,
        )

        "map/visible_region" -> VisibleRegionCommand

        "map/set_style" -> (data?.get("style") as? String)?.let(::SetStyleCommand)

        "map/set_type" -> (data?.get("type") as? String)?.let(::SetMapTypeCommand)

        "map/screenshot" -> ScreenshotCommand

        "map/add_car_position_listener" ->
            (data?.get("car_number") as? String)?.let(::AddCarPositionListenerCommand)
                ?: run {
                    // Unlike most branches, a missing `car_number` here is also reported, not just
                    // dropped.
                    report(IllegalArgumentException("car number is null in position listening request"))
                    null
                }

        "map/await_loaded" ->
            (data?.get("timeout") as? Number)?.toLong()?.let(::AwaitLoadedCommand)

        "map/remove_car_position_listener" ->
            (data?.get("car_number") as? String)?.let(::RemoveCarPositionListenerCommand)
                ?: run {
                    report(IllegalArgumentException("car number is null in position listening request"))
                    null
                }

        "map/world_to_screen" ->
            (data?.get("points") as? List<HashMap<String, Any?>>)?.mapNotNullTo(arrayListOf()) {
                // Entries without numeric `lat` and `lon` are skipped silently, so a list may
                // shrink or end up empty.
                it.parseGeoPoint()?.toPoint()
            }?.let {
                // Any `points` list, even an empty one, produces a command; only an absent or
                // non-list `points` gives null.
                WorldToScreenCommand(it)
            }

        "map/screen_to_world" -> {
            (data?.get("points") as? List<HashMap<String, Any?>>)?.mapNotNullTo(arrayListOf()) {
                // Each entry needs numeric `x` and `y`; others are skipped just as in the
                // world-to-screen branch.
                it.parseScreenPoint()
            }?.let {
                ScreenToWorldCommand(it)
            }
        }

        "updateLayer" -> {
            // The layer comes as a JSON string nested inside `data` and is decoded with Moshi;
            // Moshi can also return null, for a JSON `null` literal.
            val layer = (data?.get("data") as? String)?.let { json ->
                val source = ByteArrayInputStream(json.toByteArray()).source().buffer()
                try {
                    // Only the two Moshi exceptions below are caught; malformed text or a type
                    // mismatch is reported and treated as no layer, while any other exception
                    // propagates to the caller.
                    CoreService.moshi.adapter(MapLayersDataContainerDto::class.java).fromJson(JsonReader.of(source))
                } catch (e: JsonEncodingException) {
                    report(AssertionError("json cast error", e))
                    null
                } catch (e: JsonDataException) {
                    report(AssertionError("json cast error", e))
                    null
                }
            }
            // A layer named `userLocation` is dropped with no report; any other layer that fails
            // to decode or convert is reported below, so a JSON error is reported twice.
            if (layer?.layer == "userLocation") null else {
                layer?.toLayerModel()?.let(::UpdateLayerCommand) ?: run {
                    report(IllegalArgumentException("updateLayer is null"))
                    null
                }
            }
        }

        "setLayerVisible" -> {
            val layer = (data?.get("layer") as? String)
            val visibility = (data?.get("visible") as? Boolean)
            // The layer name is required; visibility defaults to shown.
            layer?.let { LayerVisibilityCommand(it, visibility ?: true) }
        }

        "map_object_add" -> feature?.featureId?.let { id ->
            feature.parentId?.let { parentId ->
                MapObjectAddCommand(id, parentId, feature)
            }
        }

        "map_object_clear" -> feature?.featureId?.let(::MapObjectClearCommand)

        "map_object_update" -> feature?.featureId?.let { MapObjectUpdateCommand(it, feature) }

        "map_object_remove" -> feature?.featureId?.let { id ->
            feature.parentId?.let { parentId ->
                MapObjectRemoveCommand(id, parentId)
            }
        }

        "map_object_tap_listener_remove" -> feature?.featureId?.let(::TapListenerRemoveCommand)

        "map_object_tap_listener_set" -> feature?.featureId?.let(::TapListenerSetCommand)


        "map_object_removed" -> feature?.featureId?.let(::MapObjectRemovedCommand)

        "apply_filters" -> (data?.get("ids") as? List<List<Number>>)?.map {
            // Each inner list becomes one `FilterGroup`, and every number is converted with
            // `toLong`, so `[[1, 2.0], [3]]` yields groups `[1, 2]` and `[3]`.
            FilterGroup(it.map { it.toLong() })
        }?.let {
            ApplyFiltersCommand(it)
        }

        "map/clear" -> ClearMapCommand

        "map/hide_car_bubbles" -> {
            // An absent or non-list `car_numbers` gives an empty list, so this branch always
            // returns a command; element types are not checked.
            val carNumbers = (data?.get("car_numbers") as? List<String>) ?: listOf()
            HideCarBubblesCommand(carNumbers)
        }

        "map/route" -> try {
            // Both endpoints are maps with numeric `lat` and `lon`; the whole branch sits in a try
            // block, so any exception while parsing is reported and turned into null.
            val start = (data?.get("start") as? HashMap<String, Any?>)?.parseGeoPoint()?.toPoint()
            val finish = (data?.get("finish") as? HashMap<String, Any?>)?.parseGeoPoint()?.toPoint()
            if (start != null && finish != null) {
                // `means` and `azimuth` are optional and passed on as null when missing.
                val means = data?.get("means") as? String
                val azimuth = (data?.get("azimuth") as? Number)?.toDouble()
                RouteCommand(start, finish, means, azimuth)
            } else null
        } catch (e: Exception) {
            report(AssertionError("failed to parse route request", e))
            null
        }

        else -> null
    }
}

// -----------------------
//    Parsing functions
// -----------------------

internal fun HashMap<String, Any?>.parseMapObject(): MapFeature? {
    val featureId = get("id") as? String
    // Without a string `id` no feature is built at all, even if every other key is valid.
    if (featureId == null) return null
    // Every other key is optional: a missing or wrongly typed value becomes null. Color strings go
    // through `parseColor`, `tappable_area` and `scale_function` entries need floating-point `x`
    // and `y`, and each `inner` ring keeps its place even when all its points are dropped.
    return MapFeature(
        featureId = featureId,
        parentId = get("parent_id") as? String,
        type = get("type") as? String,
        visible = get("visible") as? Boolean,
        visibilityAnimated = get("visibility_animated") as? Boolean,
        zIndex = (get("z_index") as? Number)?.toInt(),
        point = (get("geometry") as? HashMap<String, Any?>)?.parseGeoPoint()?.toPoint(),
        points = (get("points") as? List<HashMap<String, Any?>>)?.mapNotNullTo(arrayListOf()) {
            // Point entries that fail `parseGeoPoint` are dropped, so the polygon may have fewer
            // vertices than were sent.
            it.parseGeoPoint()?.toPoint()
        },
        outerRing = (get("outer") as? List<HashMap<String, Any?>>)?.mapNotNullTo(arrayListOf()) {
            it.parseGeoPoint()?.toPoint()
        },
        innerRings = (get("inner") as? List<List<HashMap<String, Any?>>>)?.mapTo(arrayListOf()) { ring ->
            ring.mapNotNullTo(arrayListOf()) { it.parseGeoPoint()?.toPoint() }
        },
        direction = (get("direction") as? Number)?.toDouble(),
        iconId = get("icon_id") as? String,
        iconAnchorX = (get("icon_anchor_x") as? Number)?.toDouble(),
        iconAnchorY = (get("icon_anchor_y") as? Number)?.toDouble(),
        iconRotationEnabled = get("icon_rotation_enabled") as? Boolean,
        iconFlat = get("icon_flat") as? Boolean,
        iconZIndex = (get("icon_z_index") as? Number)?.toInt(),
        iconScale = (get("icon_scale") as? Number)?.toDouble(),
        iconUrl = get("icon_url") as? String,
        fillColor = (get("fill_color") as? String)?.parseColor(),
        strokeColor = (get("stroke_color") as? String)?.parseColor(),
        strokeWidth = (get("stroke_width") as? Number)?.toDouble(),
        text = get("text") as? String,
        fontSize = (get("font_size") as? Number)?.toDouble(),
        color = (get("color") as? String)?.parseColor(),
        outlineColor = (get("outline_color") as? String)?.parseColor(),
        placement = (get("text_placement") as? String)?.toPlacement(),
        offset = (get("text_offset") as? Number)?.toDouble(),
        offsetFromIcon = get("offset_from_icon") as? Boolean,
        tappableArea = (get("tappable_area") as? List<HashMap<String, Any?>>)?.mapNotNullTo(arrayListOf()) { item ->
            (item["x"] as? Double)?.let { x ->
                (item["y"] as? Double)?.let { y ->
                    PointF(x.toFloat(), y.toFloat())
                }
            }
        },
        scaleFunction = (get("scale_function") as? List<HashMap<String, Any?>>)?.mapNotNullTo(arrayListOf()) { item ->
            (item["x"] as? Double)?.let { x ->
                (item["y"] as? Double)?.let { y ->
                    PointF(x.toFloat(), y.toFloat())
                }
            }
        },
        ids = get("ids") as? List<String>,
    )
}

/**
 * Both coordinates must be numbers: `{lat: 55, lon: 37.5}` gives GeoPoint(55.0, 37.5), while a
 * string `lon` gives null.
 */
internal fun Map<String, Any?>.parseGeoPoint(): GeoPoint? {
    return (get("lat") as? Number)?.let { lat ->
        (get("lon") as? Number)?.let { lon ->
            GeoPoint(lat.toDouble(), lon.toDouble())
        }
    }
}

private fun HashMap<String, Any?>.parseScreenPoint(): ScreenPoint? {
    // Screen coordinates may arrive as any numeric type and are narrowed to Float for
    // `ScreenPoint`.
    return (get("x") as? Number)?.let { x ->
        (get("y") as? Number)?.let { y ->
            ScreenPoint(x.toFloat(), y.toFloat())
        }
    }
}

/**
 * Matching is exact and case-sensitive; any other string, including "center" itself, falls to
 * CENTER.
 */
private fun String.toPlacement(): TextStyle.Placement {
    return when (this) {
        "left" -> TextStyle.Placement.LEFT
        "right" -> TextStyle.Placement.RIGHT
        "top" -> TextStyle.Placement.TOP
        "bottom" -> TextStyle.Placement.BOTTOM

        "top_left" -> TextStyle.Placement.TOP_LEFT
        "top_right" -> TextStyle.Placement.TOP_RIGHT

        "bottom_right" -> TextStyle.Placement.BOTTOM_RIGHT
        "bottom_left" -> TextStyle.Placement.BOTTOM_LEFT

        else -> TextStyle.Placement.CENTER
    }
}
