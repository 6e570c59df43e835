/*
 * Bridges MapKit objects and the string-keyed HashMaps used as message payloads. It suspends until
 * the map finishes loading, filters layer models by the set of visible layer names, names camera
 * update reasons and converts points and cars into maps. Car.toMap builds one nested payload from
 * the car's own fields and the private converters for location, future location, telematics, model
 * and properties. Absent optional parts are stored as null values, so their keys are always
 * present.
 */
package com.yandex.mobile.drive.map.handlers

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapLoadStatistics
import com.yandex.mapkit.map.MapLoadedListener
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarProperty
import com.yandex.mobile.drive.map.cars.Model
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.CarProperties
import unnamed.LayerModel

/**
 * Suspends until MapKit calls the loaded listener and resumes with its statistics; if the waiting
 * coroutine is cancelled first, the listener is cleared.
 */
internal suspend fun Map.awaitMapLoaded(): MapLoadStatistics = suspendCancellableCoroutine { cont ->
    setMapLoadedListener(object : MapLoadedListener {
        override fun onMapLoaded(statistics: MapLoadStatistics) {
            cont.resume(statistics)
        }
    })

    cont.invokeOnCancellation {
        setMapLoadedListener(null)
    }
}

/**
 * Returns null to drop a model. For example, with layers = setOf("car") a SingleCar is kept and a
 * FuelingStation is dropped. CarParks are kept whatever the set holds.
 */
internal fun LayerModel.keepIfLayerVisible(layers: Set<String>): LayerModel? {
    return when (this) {
        is LayerModel.SingleCar,
        -> if ("car" in layers) this else null
        is LayerModel.FuelingStation,
        -> if ("fuelingStation" in layers) this else null
        is LayerModel.CarParks,
        -> this
    }
}

/**
 * Exhaustive over both reasons, returning lowercase names.
 */
internal fun CameraUpdateReason.asReason(): String {
    return when (this) {
        CameraUpdateReason.GESTURES -> "gestures"
        CameraUpdateReason.APPLICATION -> "application"
    }
}

/**
 * For example, a point at latitude 55.7 and longitude 37.6 becomes {"lat": 55.7, "lon": 37.6}.
 */
internal fun pointToMap(point: Point): HashMap<String, Number> {
    return hashMapOf(
        "lat" to point.latitude,
        "lon" to point.longitude
    )
}

private fun Car.FutureLocation.toMap(): HashMap<String, Any?> {
    return hashMapOf(
        "duration" to duration,
        "area" to area,
        "lat" to lat,
        "lon" to lon
    )
}

/**
 * The course is written under the key "cource", so changing that string changes the key that
 * payload readers must look up.
 */
private fun Car.Location.toMap(): HashMap<String, Any?> {
    return hashMapOf(
        "lat" to lat,
        "lon" to lon,
        "cource" to course,
        "precision" to precision
    )
}

/**
 * Nullable telematics fields are kept as null entries under snake_case keys rather than omitted.
 */
private fun Car.Telematics.toMap(): HashMap<String, Any?> {
    return hashMapOf(
        "fuel_level" to fuelLevel,
        "fuel_level_updated_at" to fuelLevelUpdatedAt,
        "is_engine_on" to engineOn,
        "fuel_distance" to fuelDistance,
        "second_fuel_level" to secondFuelLevel,
        "second_fuel_distance" to secondFuelDistance,
        "second_fuel_type" to secondFuelType,
        "ext_voltage" to extVoltage,
        "ext_voltage_updated_at" to extVoltageUpdatedAt,
        "mileage_updated_at" to mileageUpdatedAt,
        "ble_mac" to bleMac,
        "ble_session_key" to bleSessionKey,
        "mileage" to mileage
    )
}

internal fun Car.carToMap(): HashMap<String, Any?> {
    // Computed once and converted twice: into car.features and into the top-level car_features, so
    // both lists match.
    val carProperties = CarProperties.of(this)
    return hashMapOf(
        "car" to hashMapOf(
            "number" to this.number,
            "model_id" to this.modelId,
            "view" to this.view,
            "vin" to this.vin,
            "cluster" to this.cluster,
            "features" to carProperties.map { it.toMap() },
            "filters" to this.filterableAttributes,
            "futures_location" to this.futureLocation?.toMap(),
            "telematics" to this.telematics?.toMap(),
            "hd_style" to this.style,
            "location" to this.location?.toMap()
        ),
        "car_model" to this.model?.toMap(),
        "car_features" to carProperties.map { it.toMap() }
    )
}

/**
 * Several keys differ from the field names. id goes to "index", action goes to "name" and name
 * goes to "display_name".
 */
private fun CarProperty.toMap(): HashMap<String, Any?> {
    return hashMapOf(
        "display_name" to this.name,
        "public_icon" to this.icon,
        "is_important" to this.important,
        "index" to this.id,
        "show_during_session" to this.showDuringSession,
        "show_fullscreen" to this.showFullscreen,
        "action_progress_name" to this.progressName,
        "action_name" to this.actionName,
        "name" to this.action,
        "action_style" to this.style,
        "action_color" to this.action_color,
        "description" to this.description
    )
}

/**
 * Every key is snake_case except "iconSecondFuel", which is written as it stands.
 */
private fun Model.toMap(): HashMap<String, Any?> {
    return hashMapOf(
        "code" to this.code,
        "name" to this.name,
        "fuel_icon_url" to this.iconFuel,
        "iconSecondFuel" to this.iconSecondFuel,
        "image_angle_url" to this.iconAngle,
        "image_large_url" to this.iconLarge,
        "image_small_url" to this.iconSmall,
        "image_map_url_3x" to this.carPin,
        "image_pin_url_3x" to this.dotPin,
        "short_name" to this.shortName,
        "fuel_cap_side" to this.fuelCapSide,
        "z_index" to this.zIndex,
        "visual" to this.visual
    )
}
